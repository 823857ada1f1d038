package com.runwaysdk.dataaccess.metadata;

/**
 * A float attribute, stored as a decimal one is.
 */
public class MdAttributeFloatDAO extends MdAttributeDecimalDAO
{
  public static MdAttributeFloatDAO newInstance()
  {
    return new MdAttributeFloatDAO();
  }
}
