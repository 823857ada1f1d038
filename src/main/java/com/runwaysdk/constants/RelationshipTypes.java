/*
 * Names each relationship type the store defines by its fully qualified type name, which getType()
 * returns.
 */
package com.runwaysdk.constants;

/**
 * Relationship types that the store defines.
 */
public enum RelationshipTypes
{
  METADATA_RELATIONSHIP("com.runwaysdk.system.metadata.MetadataRelationship");

  private final String type;

  RelationshipTypes(String type)
  {
    this.type = type;
  }

  public String getType()
  {
    return type;
  }
}
