package com.runwaysdk.dataaccess.metadata;

import com.runwaysdk.dataaccess.MdRelationshipDAOIF;

/**
 * A relationship class: its table holds an id, a parent and a child for each instance.
 */
public abstract class MdRelationshipDAO extends MdClassDAO implements MdRelationshipDAOIF
{
  public static MdRelationshipDAOIF getMdRelationshipDAO(String type)
  {
    return getMdClassDAO(type)::getId;
  }

  @Override
  protected String getColumns()
  {
    return "id text PRIMARY KEY, parent_id text, child_id text";
  }
}
