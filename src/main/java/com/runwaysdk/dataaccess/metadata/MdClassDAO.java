package com.runwaysdk.dataaccess.metadata;

import com.runwaysdk.dataaccess.MdClassDAOIF;
import com.runwaysdk.dataaccess.database.Database;
import com.runwaysdk.dataaccess.transaction.Transaction;

/**
 * A class of the metadata store, keyed by its type name, with a table of its own.
 */
public abstract class MdClassDAO extends MetadataDAO implements MdClassDAOIF
{
  /**
   * Finds the class that defines the type.
   */
  @Transaction
  public static MdClassDAOIF getMdClassDAO(String type)
  {
    String id = Database.execute("SELECT id FROM metadata WHERE key_name = ?", type);
    if (id == null)
    {
      throw new IllegalArgumentException("No class defines the type " + type);
    }
    return () -> id;
  }

  /**
   * Stored as a value only: no code is generated.
   */
  public void setGenerateMdController(boolean generateMdController)
  {
    setValue("generateMdController", Boolean.toString(generateMdController));
  }

  @Override
  protected String getKey()
  {
    return getValue("packageName") + "." + getValue("typeName");
  }

  @Override
  protected void create(String key)
  {
    Database.execute("CREATE TABLE " + snake(key) + " (" + getColumns() + ")");
  }

  /**
   * The column definitions of the class's table.
   */
  protected abstract String getColumns();
}
