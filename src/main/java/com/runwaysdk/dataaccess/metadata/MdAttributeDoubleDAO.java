package com.runwaysdk.dataaccess.metadata;

/**
 * A double attribute, stored as a decimal one is.
 */
public class MdAttributeDoubleDAO extends MdAttributeDecimalDAO
{
  public static MdAttributeDoubleDAO newInstance()
  {
    return new MdAttributeDoubleDAO();
  }
}
