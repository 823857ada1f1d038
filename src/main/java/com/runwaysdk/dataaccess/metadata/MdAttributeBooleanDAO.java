/*
 * A boolean attribute kind; apply adds a boolean column to its class's table.
 */
package com.runwaysdk.dataaccess.metadata;

/**
 * A boolean attribute.
 */
public class MdAttributeBooleanDAO extends MdAttributeDAO
{
  public static MdAttributeBooleanDAO newInstance()
  {
    return new MdAttributeBooleanDAO();
  }

  @Override
  protected String getColumnType()
  {
    return "boolean";
  }
}
