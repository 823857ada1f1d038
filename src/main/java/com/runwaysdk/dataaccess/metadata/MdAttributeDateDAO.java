/*
 * A date attribute kind; apply adds a date column to its class's table.
 */
package com.runwaysdk.dataaccess.metadata;

/**
 * A date attribute.
 */
public class MdAttributeDateDAO extends MdAttributeDAO
{
  public static MdAttributeDateDAO newInstance()
  {
    return new MdAttributeDateDAO();
  }

  @Override
  protected String getColumnType()
  {
    return "date";
  }
}
