package com.runwaysdk.dataaccess;

/**
 * A relationship class of the metadata store.
 */
public interface MdRelationshipDAOIF extends MdClassDAOIF
{
}
