package com.runwaysdk.dataaccess.metadata;

import com.runwaysdk.constants.IndexTypes;
import com.runwaysdk.dataaccess.database.Database;

/**
 * A reference attribute: its column holds the id of the referenced object, indexed as indexType
 * says.
 */
public class MdAttributeReferenceDAO extends MdAttributeDAO
{
  public static MdAttributeReferenceDAO newInstance()
  {
    return new MdAttributeReferenceDAO();
  }

  @Override
  protected String getColumnType()
  {
    return "text";
  }

  @Override
  protected void create(String key)
  {
    super.create(key);
    if (IndexTypes.NON_UNIQUE_INDEX.getId().equals(getValue("indexType")))
    {
      Database.execute("CREATE INDEX ON " + getTable(key) + " (" + getColumn() + ")");
    }
  }
}
