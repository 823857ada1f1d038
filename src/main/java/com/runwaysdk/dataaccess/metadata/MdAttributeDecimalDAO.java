package com.runwaysdk.dataaccess.metadata;

/**
 * A decimal attribute, of databaseLength digits with databaseDecimal of them after the point.
 */
public class MdAttributeDecimalDAO extends MdAttributeDAO
{
  public static MdAttributeDecimalDAO newInstance()
  {
    return new MdAttributeDecimalDAO();
  }

  @Override
  protected String getColumnType()
  {
    return "numeric(" + getValue("databaseLength") + ", " + getValue("databaseDecimal") + ")";
  }
}
