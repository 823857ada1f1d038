/*
 * Loads server.properties from the class path once, when the class initializes, and hands out its
 * database and global cache settings by key.
 */
package com.runwaysdk.constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The server settings, read once from server.properties on the class path.
 */
public class ServerProperties
{
  private static final Properties PROPERTIES = new Properties();

  static
  {
    try (InputStream stream = ServerProperties.class.getResourceAsStream("/server.properties"))
    {
      PROPERTIES.load(stream);
    }
    catch (IOException e)
    {
      // A read failure is rethrown unchecked, so class initialization fails instead of leaving
      // settings half loaded.
      throw new RuntimeException(e);
    }
  }

  /**
   * Each getter returns null when its key is absent from the file.
   */
  public static String getGlobalCacheFileLocation()
  {
    return PROPERTIES.getProperty("globalCache.fileLocation");
  }

  public static String getGlobalCacheName()
  {
    return PROPERTIES.getProperty("globalCache.name");
  }

  public static String getDatabaseURL()
  {
    return PROPERTIES.getProperty("database.url");
  }

  public static String getDatabaseUser()
  {
    return PROPERTIES.getProperty("database.user");
  }

  public static String getDatabasePassword()
  {
    return PROPERTIES.getProperty("database.password");
  }
}
