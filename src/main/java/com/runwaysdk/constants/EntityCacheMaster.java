package com.runwaysdk.constants;

/**
 * Cache algorithms of entity types; the id is the value stored for cacheAlgorithm.
 */
public enum EntityCacheMaster
{
  CACHE_EVERYTHING;

  public String getId()
  {
    return name();
  }
}
