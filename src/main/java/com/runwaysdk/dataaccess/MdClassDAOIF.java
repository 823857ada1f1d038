package com.runwaysdk.dataaccess;

/**
 * A class of the metadata store, as found by its type.
 */
public interface MdClassDAOIF
{
  String getId();
}
