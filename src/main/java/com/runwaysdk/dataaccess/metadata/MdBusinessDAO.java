package com.runwaysdk.dataaccess.metadata;

import com.runwaysdk.dataaccess.MdBusinessDAOIF;

/**
 * A business class: its table holds an id for each instance.
 */
public class MdBusinessDAO extends MdClassDAO implements MdBusinessDAOIF
{
  public static MdBusinessDAO newInstance()
  {
    return new MdBusinessDAO();
  }

  public static MdBusinessDAOIF getMdBusinessDAO(String type)
  {
    return getMdClassDAO(type)::getId;
  }

  @Override
  protected String getColumns()
  {
    return "id text PRIMARY KEY";
  }
}
