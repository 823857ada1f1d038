/*
 * An integer attribute kind; apply adds an integer column to its class's table.
 */
package com.runwaysdk.dataaccess.metadata;

/**
 * An integer attribute.
 */
public class MdAttributeIntegerDAO extends MdAttributeDAO
{
  public static MdAttributeIntegerDAO newInstance()
  {
    return new MdAttributeIntegerDAO();
  }

  @Override
  protected String getColumnType()
  {
    return "integer";
  }
}
