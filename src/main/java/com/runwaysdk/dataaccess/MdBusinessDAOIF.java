package com.runwaysdk.dataaccess;

/**
 * A business class of the metadata store.
 */
public interface MdBusinessDAOIF extends MdClassDAOIF
{
}
