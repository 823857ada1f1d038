package com.runwaysdk.dataaccess.metadata;

import com.runwaysdk.dataaccess.database.Database;
import com.runwaysdk.dataaccess.transaction.Transaction;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A metadata object. apply() stores it as a metadata row with its values, then creates what it
 * defines in the tables of the store.
 */
public abstract class MetadataDAO
{
  private final String id = UUID.randomUUID().toString();

  private final Map<String, String> values = new LinkedHashMap<>();

  public String getId()
  {
    return id;
  }

  public void setValue(String name, String value)
  {
    values.put(name, value);
  }

  public void setStructValue(String struct, String locale, String value)
  {
    setValue(struct + "." + locale, value);
  }

  protected String getValue(String name)
  {
    return values.get(name);
  }

  /**
   * Stores this object; a key that already stands is refused.
   */
  @Transaction
  public void apply()
  {
    String key = getKey();
    Database.execute("INSERT INTO metadata (id, type, key_name) VALUES (?, ?, ?)", id, "com.runwaysdk.system.metadata." + getClass().getSimpleName().replace("DAO", ""), key);
    for (Map.Entry<String, String> value : values.entrySet())
    {
      Database.execute("INSERT INTO metadata_value (id, name, value) VALUES (?, ?, ?)", id, value.getKey(), value.getValue());
    }
    create(key);
  }

  /**
   * The unique key name of this object.
   */
  protected abstract String getKey();

  /**
   * Creates what this object, stored under the key, defines in the tables of the store.
   */
  protected abstract void create(String key);

  /**
   * The table or column name of a type or attribute name: the snake case of its last part.
   */
  protected static String snake(String name)
  {
    return name.substring(name.lastIndexOf('.') + 1).replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
  }
}
