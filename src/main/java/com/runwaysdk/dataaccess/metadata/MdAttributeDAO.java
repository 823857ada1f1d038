package com.runwaysdk.dataaccess.metadata;

import com.runwaysdk.dataaccess.database.Database;

/**
 * An attribute, keyed by its defining class's key and its name, with a column in that class's
 * table.
 */
public abstract class MdAttributeDAO extends MetadataDAO
{
  @Override
  protected String getKey()
  {
    return Database.execute("SELECT key_name FROM metadata WHERE id = ?", getValue("definingMdClass")) + "." + getValue("attributeName");
  }

  @Override
  protected void create(String key)
  {
    Database.execute("ALTER TABLE " + getTable(key) + " ADD COLUMN " + getColumn() + " " + getColumnType());
  }

  protected String getTable(String key)
  {
    return snake(key.substring(0, key.lastIndexOf('.')));
  }

  protected String getColumn()
  {
    return snake(getValue("attributeName"));
  }

  /**
   * The database type of the attribute's column.
   */
  protected abstract String getColumnType();
}
