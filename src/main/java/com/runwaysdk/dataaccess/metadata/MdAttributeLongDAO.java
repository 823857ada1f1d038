/*
 * A long attribute kind; apply adds a bigint column to its class's table.
 */
package com.runwaysdk.dataaccess.metadata;

/**
 * A long attribute.
 */
public class MdAttributeLongDAO extends MdAttributeDAO
{
  public static MdAttributeLongDAO newInstance()
  {
    return new MdAttributeLongDAO();
  }

  @Override
  protected String getColumnType()
  {
    return "bigint";
  }
}
