package com.runwaysdk.constants;

/**
 * Index types of attributes; the id is the value stored for indexType.
 */
public enum IndexTypes
{
  NON_UNIQUE_INDEX;

  public String getId()
  {
    return name();
  }
}
