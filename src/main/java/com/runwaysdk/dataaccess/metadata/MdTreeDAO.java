package com.runwaysdk.dataaccess.metadata;

/**
 * A tree: a relationship class between a parent and a child class.
 */
public class MdTreeDAO extends MdRelationshipDAO
{
  public static MdTreeDAO newInstance()
  {
    return new MdTreeDAO();
  }
}
