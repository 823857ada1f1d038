/*
 * Adds metadata to a running Runway SDK system and prints where the global cache file lives. Each
 * setup method looks up existing metadata classes by their full type names. It builds new
 * attribute or type definitions with string-valued setValue and setStructValue calls and persists
 * each one with apply. Every new attribute is tied to its class through the "definingMdClass"
 * value, which holds the id of a looked-up or newly created class, so that class must be found or
 * applied before the attributes that point at it. The setup methods share no state, and main calls
 * none of them.
 */
import com.runwaysdk.constants.EntityCacheMaster;
import com.runwaysdk.constants.IndexTypes;
import com.runwaysdk.constants.RelationshipTypes;
import com.runwaysdk.constants.ServerProperties;
import com.runwaysdk.dataaccess.MdBusinessDAOIF;
import com.runwaysdk.dataaccess.MdClassDAOIF;
import com.runwaysdk.dataaccess.MdRelationshipDAOIF;
import com.runwaysdk.dataaccess.metadata.MdAttributeBooleanDAO;
import com.runwaysdk.dataaccess.metadata.MdAttributeDateDAO;
import com.runwaysdk.dataaccess.metadata.MdAttributeDecimalDAO;
import com.runwaysdk.dataaccess.metadata.MdAttributeDoubleDAO;
import com.runwaysdk.dataaccess.metadata.MdAttributeFloatDAO;
import com.runwaysdk.dataaccess.metadata.MdAttributeIntegerDAO;
import com.runwaysdk.dataaccess.metadata.MdAttributeLongDAO;
import com.runwaysdk.dataaccess.metadata.MdAttributeReferenceDAO;
import com.runwaysdk.dataaccess.metadata.MdBusinessDAO;
import com.runwaysdk.dataaccess.metadata.MdRelationshipDAO;
import com.runwaysdk.dataaccess.metadata.MdTreeDAO;
import com.runwaysdk.dataaccess.transaction.Transaction;
import com.runwaysdk.session.Request;

import java.io.File;

/**
 * Has only static methods and no fields, so nothing is instantiated and each method runs
 * independently of the others.
 */
public class Sandbox {
  
  @Request
  public static void main(String[] args)
  {
    System.out.println(ServerProperties.getGlobalCacheFileLocation());
    
    System.out.println(ServerProperties.getGlobalCacheName());
   
   File file = new File(ServerProperties.getGlobalCacheFileLocation());
   // File.getParent works only on the path text, so the file need not exist, and a location with
   // no directory part prints null.
   System.out.println(file.getParent());
  }
  
  @Transaction
  public static void addDateValidation()
  {
    MdAttributeDateDAO startDate;
    MdAttributeDateDAO endDate;

    MdAttributeBooleanDAO beforeTodayInclusive;
    MdAttributeBooleanDAO afterTodayInclusive;
    MdAttributeBooleanDAO beforeTodayExclusive;
    MdAttributeBooleanDAO afterTodayExclusive;
    
    // This lookup must succeed before any attribute is built, because all six definitions use its
    // id as definingMdClass.
    MdClassDAOIF mdAttributeDate = 
      MdBusinessDAO.getMdClassDAO("com.runwaysdk.system.metadata.MdAttributeDate");
    
    //Date Range
    startDate = MdAttributeDateDAO.newInstance();
    // Running this method a second time would define startDate on the same class again, since
    // nothing here checks for an existing attribute.
    startDate.setValue("attributeName", "startDate");
    // Boolean settings are passed as strings, here "false" for both required and remove, as for
    // every attribute in this file except the two references further down.
    startDate.setValue("required", "false");
    startDate.setValue("remove", "false");
    // The id ties the new attribute to MdAttributeDate rather than to any other class.
    startDate.setValue("definingMdClass", mdAttributeDate.getId());
    // Labels are localized struct values, and only the default locale gets text here.
    startDate.setStructValue("displayLabel", "defaultLocale", "Start Date");
    // Each definition is applied on its own before the next one is built, so the six attributes
    // are persisted in source order.
    startDate.apply();
    
    endDate = MdAttributeDateDAO.newInstance();
    endDate.setValue("attributeName", "endDate");
    endDate.setValue("required", "false");
    endDate.setValue("remove", "false");
    endDate.setValue("definingMdClass", mdAttributeDate.getId());
    endDate.setStructValue("displayLabel", "defaultLocale", "End Date");
    endDate.apply();
    
    // The four flags follow one pattern: not required, defined on MdAttributeDate, and differing
    // only in name and label. The inclusive and exclusive variants are separate booleans rather
    // than one setting.
    beforeTodayInclusive = MdAttributeBooleanDAO.newInstance();
    beforeTodayInclusive.setValue("attributeName", "beforeTodayInclusive");
    beforeTodayInclusive.setValue("required", "false");
    beforeTodayInclusive.setValue("remove", "false");
    beforeTodayInclusive.setValue("definingMdClass", mdAttributeDate.getId());
    beforeTodayInclusive.setStructValue("displayLabel", "defaultLocale", "Before today (inclusive)");
    beforeTodayInclusive.apply();
    
    afterTodayInclusive = MdAttributeBooleanDAO.newInstance();
    afterTodayInclusive.setValue("attributeName", "afterTodayInclusive");
    afterTodayInclusive.setValue("required", "false");
    afterTodayInclusive.setValue("remove", "false");
    afterTodayInclusive.setValue("definingMdClass", mdAttributeDate.getId());
    afterTodayInclusive.setStructValue("displayLabel", "defaultLocale", "After today (inclusive)");
    afterTodayInclusive.apply();
    
    beforeTodayExclusive = MdAttributeBooleanDAO.newInstance();
    beforeTodayExclusive.setValue("attributeName", "beforeTodayExclusive");
    beforeTodayExclusive.setValue("required", "false");
    beforeTodayExclusive.setValue("remove", "false");
    beforeTodayExclusive.setValue("definingMdClass", mdAttributeDate.getId());
    beforeTodayExclusive.setStructValue("displayLabel", "defaultLocale", "Before today (exclusive)");
    beforeTodayExclusive.apply();
    
    afterTodayExclusive = MdAttributeBooleanDAO.newInstance();
    afterTodayExclusive.setValue("attributeName", "afterTodayExclusive");
    afterTodayExclusive.setValue("required", "false");
    afterTodayExclusive.setValue("remove", "false");
    afterTodayExclusive.setValue("definingMdClass", mdAttributeDate.getId());
    afterTodayExclusive.setStructValue("displayLabel", "defaultLocale", "After today (exclusive)");
    afterTodayExclusive.apply();
  }
  
  /**
   * Creates the same six attributes, with the same names and labels, as addDateValidation, but
   * defines them on MdWebDate. Each class therefore gets its own copy of the definitions.
   */
  @Transaction
  public static void addWebDateValidation()
  {
    MdAttributeDateDAO startDate;
    MdAttributeDateDAO endDate;

    MdAttributeBooleanDAO beforeTodayInclusive;
    MdAttributeBooleanDAO afterTodayInclusive;
    MdAttributeBooleanDAO beforeTodayExclusive;
    MdAttributeBooleanDAO afterTodayExclusive;

    // This lookup is the only difference from addDateValidation; every definingMdClass below uses
    // mdWebDate's id.
    MdClassDAOIF mdWebDate = 
      MdBusinessDAO.getMdClassDAO("com.runwaysdk.system.metadata.MdWebDate");
    
    //Date Range
    startDate = MdAttributeDateDAO.newInstance();
    startDate.setValue("attributeName", "startDate");
    startDate.setValue("required", "false");
    startDate.setValue("remove", "false");
    startDate.setValue("definingMdClass", mdWebDate.getId());
    startDate.setStructValue("displayLabel", "defaultLocale", "Start Date");
    startDate.apply();
    
    endDate = MdAttributeDateDAO.newInstance();
    endDate.setValue("attributeName", "endDate");
    endDate.setValue("required", "false");
    endDate.setValue("remove", "false");
    endDate.setValue("definingMdClass", mdWebDate.getId());
    endDate.setStructValue("displayLabel", "defaultLocale", "End Date");
    endDate.apply();
    
    beforeTodayInclusive = MdAttributeBooleanDAO.newInstance();
    beforeTodayInclusive.setValue("attributeName", "beforeTodayInclusive");
    beforeTodayInclusive.setValue("required", "false");
    beforeTodayInclusive.setValue("remove", "false");
    beforeTodayInclusive.setValue("definingMdClass", mdWebDate.getId());
    beforeTodayInclusive.setStructValue("displayLabel", "defaultLocale", "Before today (inclusive)");
    beforeTodayInclusive.apply();
    
    afterTodayInclusive = MdAttributeBooleanDAO.newInstance();
    afterTodayInclusive.setValue("attributeName", "afterTodayInclusive");
    afterTodayInclusive.setValue("required", "false");
    afterTodayInclusive.setValue("remove", "false");
    afterTodayInclusive.setValue("definingMdClass", mdWebDate.getId());
    afterTodayInclusive.setStructValue("displayLabel", "defaultLocale", "After today (inclusive)");
    afterTodayInclusive.apply();
    
    beforeTodayExclusive = MdAttributeBooleanDAO.newInstance();
    beforeTodayExclusive.setValue("attributeName", "beforeTodayExclusive");
    beforeTodayExclusive.setValue("required", "false");
    beforeTodayExclusive.setValue("remove", "false");
    beforeTodayExclusive.setValue("definingMdClass", mdWebDate.getId());
    beforeTodayExclusive.setStructValue("displayLabel", "defaultLocale", "Before today (exclusive)");
    beforeTodayExclusive.apply();
    
    afterTodayExclusive = MdAttributeBooleanDAO.newInstance();
    afterTodayExclusive.setValue("attributeName", "afterTodayExclusive");
    afterTodayExclusive.setValue("required", "false");
    afterTodayExclusive.setValue("remove", "false");
    afterTodayExclusive.setValue("definingMdClass", mdWebDate.getId());
    afterTodayExclusive.setStructValue("displayLabel", "defaultLocale", "After today (exclusive)");
    afterTodayExclusive.apply();
  }
  
  /**
   * Gives each of five numeric attribute metadata classes (Integer, Long, Decimal, Double, Float)
   * a startRange and an endRange attribute of the matching numeric type. That makes ten attributes
   * in all, applied in pairs.
   */
  @Transaction
  public static void addNumberRanges()
  {
    MdAttributeIntegerDAO startRangeInteger;
    MdAttributeIntegerDAO endRangeInteger;
    MdAttributeLongDAO startRangeLong;
    MdAttributeLongDAO endRangeLong;
    MdAttributeDecimalDAO startRangeDecimal;
    MdAttributeDecimalDAO endRangeDecimal;
    MdAttributeDoubleDAO startRangeDouble;
    MdAttributeDoubleDAO endRangeDouble;
    MdAttributeFloatDAO startRangeFloat;
    MdAttributeFloatDAO endRangeFloat;
    
    // Each numeric class is looked up just before its pair is built, so the id passed as
    // definingMdClass always matches the attribute type created beside it, for example
    // MdAttributeIntegerDAO on MdAttributeInteger.
    MdClassDAOIF mdAttributeInteger = 
      MdBusinessDAO.getMdClassDAO("com.runwaysdk.system.metadata.MdAttributeInteger");
    
    //Integer Range
    startRangeInteger = MdAttributeIntegerDAO.newInstance();
    // The names startRange and endRange repeat for every numeric type. They do not collide because
    // each pair sits on a different defining class.
    startRangeInteger.setValue("attributeName", "startRange");
    startRangeInteger.setValue("required", "false");
    startRangeInteger.setValue("remove", "false");
    startRangeInteger.setValue("definingMdClass", mdAttributeInteger.getId());
    startRangeInteger.setStructValue("displayLabel", "defaultLocale", "Start Range");
    startRangeInteger.apply();
    
    endRangeInteger = MdAttributeIntegerDAO.newInstance();
    endRangeInteger.setValue("attributeName", "endRange");
    endRangeInteger.setValue("required", "false");
    endRangeInteger.setValue("remove", "false");
    endRangeInteger.setValue("definingMdClass", mdAttributeInteger.getId());
    endRangeInteger.setStructValue("displayLabel", "defaultLocale", "End Range");
    endRangeInteger.apply();
    
    // The Long pair copies the Integer pair's layout, with no databaseLength or databaseDecimal
    // settings.
    MdClassDAOIF mdAttributeLong = 
      MdBusinessDAO.getMdClassDAO("com.runwaysdk.system.metadata.MdAttributeLong");
    
    //Long Range
    startRangeLong = MdAttributeLongDAO.newInstance();
    startRangeLong.setValue("attributeName", "startRange");
    startRangeLong.setValue("required", "false");
    startRangeLong.setValue("remove", "false");
    startRangeLong.setValue("definingMdClass", mdAttributeLong.getId());
    startRangeLong.setStructValue("displayLabel", "defaultLocale", "Start Range");
    startRangeLong.apply();

    endRangeLong = MdAttributeLongDAO.newInstance();
    endRangeLong.setValue("attributeName", "endRange");
    endRangeLong.setValue("required", "false");
    endRangeLong.setValue("remove", "false");
    endRangeLong.setValue("definingMdClass", mdAttributeLong.getId());
    endRangeLong.setStructValue("displayLabel", "defaultLocale", "End Range");
    endRangeLong.apply();
    
    MdClassDAOIF mdAttributeDecimal = 
      MdBusinessDAO.getMdClassDAO("com.runwaysdk.system.metadata.MdAttributeDecimal");
    
    //Decimal Range
    startRangeDecimal = MdAttributeDecimalDAO.newInstance();
    startRangeDecimal.setValue("attributeName", "startRange");
    // Decimal, Double and Float ranges also set databaseLength and databaseDecimal, while Integer
    // and Long do not. The same values, 24 and 6, are used on all six of these attributes, so
    // start and end values of each type are stored alike.
    startRangeDecimal.setValue("databaseLength", "24");
    startRangeDecimal.setValue("databaseDecimal", "6");
    startRangeDecimal.setValue("required", "false");
    startRangeDecimal.setValue("remove", "false");
    startRangeDecimal.setValue("definingMdClass", mdAttributeDecimal.getId());
    startRangeDecimal.setStructValue("displayLabel", "defaultLocale", "Start Range");
    startRangeDecimal.apply();
    
    endRangeDecimal = MdAttributeDecimalDAO.newInstance();
    endRangeDecimal.setValue("attributeName", "endRange");
    endRangeDecimal.setValue("databaseLength", "24");
    endRangeDecimal.setValue("databaseDecimal", "6");
    endRangeDecimal.setValue("required", "false");
    endRangeDecimal.setValue("remove", "false");
    endRangeDecimal.setValue("definingMdClass", mdAttributeDecimal.getId());
    endRangeDecimal.setStructValue("displayLabel", "defaultLocale", "End Range");
    endRangeDecimal.apply();

    // The Double pair copies the Decimal pair exactly, except for its attribute type and defining
    // class.
    MdClassDAOIF mdAttributeDouble = 
      MdBusinessDAO.getMdClassDAO("com.runwaysdk.system.metadata.MdAttributeDouble");
    
    //Double Range
    startRangeDouble = MdAttributeDoubleDAO.newInstance();
    startRangeDouble.setValue("attributeName", "startRange");
    startRangeDouble.setValue("databaseLength", "24");
    startRangeDouble.setValue("databaseDecimal", "6");
    startRangeDouble.setValue("required", "false");
    startRangeDouble.setValue("remove", "false");
    startRangeDouble.setValue("definingMdClass", mdAttributeDouble.getId());
    startRangeDouble.setStructValue("displayLabel", "defaultLocale", "Start Range");
    startRangeDouble.apply();
    
    endRangeDouble = MdAttributeDoubleDAO.newInstance();
    endRangeDouble.setValue("attributeName", "endRange");
    endRangeDouble.setValue("databaseLength", "24");
    endRangeDouble.setValue("databaseDecimal", "6");
    endRangeDouble.setValue("required", "false");
    endRangeDouble.setValue("remove", "false");
    endRangeDouble.setValue("definingMdClass", mdAttributeDouble.getId());
    endRangeDouble.setStructValue("displayLabel", "defaultLocale", "End Range");
    endRangeDouble.apply();
    
    // The Float range ends the method and, like Decimal and Double, sets databaseLength 24 and
    // databaseDecimal 6 on both ends.
    MdClassDAOIF mdAttributeFloat = 
      MdBusinessDAO.getMdClassDAO("com.runwaysdk.system.metadata.MdAttributeFloat");
    
    //Float Range
    startRangeFloat = MdAttributeFloatDAO.newInstance();
    startRangeFloat.setValue("attributeName", "startRange");
    startRangeFloat.setValue("databaseLength", "24");
    startRangeFloat.setValue("databaseDecimal", "6");
    startRangeFloat.setValue("required", "false");
    startRangeFloat.setValue("remove", "false");
    startRangeFloat.setValue("definingMdClass", mdAttributeFloat.getId());
    startRangeFloat.setStructValue("displayLabel", "defaultLocale", "Start Range");
    startRangeFloat.apply();
    
    endRangeFloat = MdAttributeFloatDAO.newInstance();
    endRangeFloat.setValue("attributeName", "endRange");
    endRangeFloat.setValue("databaseLength", "24");
    endRangeFloat.setValue("databaseDecimal", "6");
    endRangeFloat.setValue("required", "false");
    endRangeFloat.setValue("remove", "false");
    endRangeFloat.setValue("definingMdClass", mdAttributeFloat.getId());
    endRangeFloat.setStructValue("displayLabel", "defaultLocale", "End Range");
    endRangeFloat.apply();
  }
  
  /**
   * Creates the MdClassDimension business type with two required reference attributes, one to an
   * MdDimension and one to an MdClass. It then adds two tree relationships, DimensionHasClass and
   * ClassHasDimension, that make MdClassDimension a child of MdDimension and of MdClass.
   */
  @Transaction
  public static void classDimensionSetup()
  {
    // Both types must already exist. MdDimension is the target of one reference and the parent of
    // DimensionHasClass, and Metadata becomes the supertype of the new type.
    MdBusinessDAOIF mdDimension = MdBusinessDAO.getMdBusinessDAO("com.runwaysdk.system.metadata.MdDimension");
    MdBusinessDAOIF metadata = MdBusinessDAO.getMdBusinessDAO("com.runwaysdk.system.metadata.Metadata");

    // MdClassDimension
    MdBusinessDAO mdClassDimensionDAO = MdBusinessDAO.newInstance();
    mdClassDimensionDAO.setValue("typeName", "MdClassDimension");
    mdClassDimensionDAO.setValue("packageName", "com.runwaysdk.system.metadata");
    // CACHE_EVERYTHING is set for this type and for DimensionHasClass below.
    mdClassDimensionDAO.setValue("cacheAlgorithm", EntityCacheMaster.CACHE_EVERYTHING.getId());
    mdClassDimensionDAO.setValue("superMdBusiness", metadata.getId());
    mdClassDimensionDAO.setStructValue("displayLabel", "defaultLocale", "Class Dimension Metadata");
    mdClassDimensionDAO.setStructValue("description", "defaultLocale", "Defines a new dimension of metadata for a class");
    // setGenerateMdController(false) is called on this type and on both trees, each time before
    // their apply.
    mdClassDimensionDAO.setGenerateMdController(false);
    mdClassDimensionDAO.apply();

    // definingMdDimension references MdDimension, with required and immutable both set to "true".
    // The non-unique index allows several class dimensions to point at the same dimension.
    MdAttributeReferenceDAO refAttrDef = MdAttributeReferenceDAO.newInstance();
    refAttrDef.setValue("attributeName", "definingMdDimension");
    refAttrDef.setStructValue("displayLabel", "defaultLocale", "MdDimension");
    refAttrDef.setValue("required", "true");
    refAttrDef.setValue("remove", "false");
    refAttrDef.setValue("immutable", "true");
    refAttrDef.setValue("system", "false");
    refAttrDef.setValue("indexType", IndexTypes.NON_UNIQUE_INDEX.getId());
    refAttrDef.setValue("mdBusiness", mdDimension.getId());
    refAttrDef.setValue("definingMdClass", mdClassDimensionDAO.getId());
    refAttrDef.apply();
    
    // MdClass is first needed here, as the target of the second reference and later as the parent
    // of ClassHasDimension.
    MdBusinessDAOIF mdClass = MdBusinessDAO.getMdBusinessDAO("com.runwaysdk.system.metadata.MdClass");
    
    // Mirrors refAttrDef except that it references MdClass. Here "definingMdClass" is the name of
    // a new attribute, while in setValue calls throughout this file the same text is a setting
    // key.
    MdAttributeReferenceDAO refAttrDef2 = MdAttributeReferenceDAO.newInstance();
    refAttrDef2.setValue("attributeName", "definingMdClass");
    refAttrDef2.setStructValue("displayLabel", "defaultLocale", "MdClass");
    refAttrDef2.setValue("required", "true");
    refAttrDef2.setValue("remove", "false");
    refAttrDef2.setValue("immutable", "true");
    refAttrDef2.setValue("system", "false");
    refAttrDef2.setValue("indexType", IndexTypes.NON_UNIQUE_INDEX.getId());
    refAttrDef2.setValue("mdBusiness", mdClass.getId());
    refAttrDef2.setValue("definingMdClass", mdClassDimensionDAO.getId());
    refAttrDef2.apply();
    
    // Both trees take this metadata relationship type as their superMdRelationship; it is looked
    // up once and reused.
    MdRelationshipDAOIF mdRelationshipDAOIF = MdRelationshipDAO.getMdRelationshipDAO(RelationshipTypes.METADATA_RELATIONSHIP.getType());
    
    //DimensionHasClass
    MdTreeDAO demHasClassMdTree = MdTreeDAO.newInstance();
    demHasClassMdTree.setValue("typeName", "DimensionHasClass");
    demHasClassMdTree.setValue("packageName", "com.runwaysdk.system.metadata");
    demHasClassMdTree.setStructValue("displayLabel", "defaultLocale", "Dimension Class");
    demHasClassMdTree.setValue("remove", "false");
    demHasClassMdTree.setValue("superMdRelationship", mdRelationshipDAOIF.getId());
    demHasClassMdTree.setValue("extendable", "false");
    demHasClassMdTree.setValue("isAbstract", "false");
    demHasClassMdTree.setValue("composition", "true");
    demHasClassMdTree.setValue("cacheAlgorithm", EntityCacheMaster.CACHE_EVERYTHING.getId());
    demHasClassMdTree.setValue("parentMdBusiness", mdDimension.getId());
    demHasClassMdTree.setValue("parentCardinality", "1");
    demHasClassMdTree.setStructValue("parentDisplayLabel", "defaultLocale", "Dimension");
    // parentMethod and childMethod give the names MdDimensions and MdClassDimensions for the two
    // ends of this tree.
    demHasClassMdTree.setValue("parentMethod", "MdDimensions");
    demHasClassMdTree.setValue("childMdBusiness", mdClassDimensionDAO.getId());
    demHasClassMdTree.setValue("childCardinality", "*");
    demHasClassMdTree.setStructValue("childDisplayLabel", "defaultLocale", "Class Dimension");
    demHasClassMdTree.setValue("childMethod", "MdClassDimensions");
    demHasClassMdTree.setGenerateMdController(false);
    demHasClassMdTree.apply();


    //ClassHasDimension
    MdTreeDAO classHasDemMdTree = MdTreeDAO.newInstance();
    classHasDemMdTree.setValue("typeName", "ClassHasDimension");
    classHasDemMdTree.setValue("packageName", "com.runwaysdk.system.metadata");
    classHasDemMdTree.setStructValue("displayLabel", "defaultLocale", "Dimension Class");
    classHasDemMdTree.setValue("remove", "false");
    classHasDemMdTree.setValue("superMdRelationship", mdRelationshipDAOIF.getId());
    classHasDemMdTree.setValue("extendable", "false");
    classHasDemMdTree.setValue("isAbstract", "false");
    classHasDemMdTree.setValue("composition", "true");
    classHasDemMdTree.setValue("parentMdBusiness", mdClass.getId());
    classHasDemMdTree.setValue("parentCardinality", "1");
    classHasDemMdTree.setStructValue("parentDisplayLabel", "defaultLocale", "Class");
    classHasDemMdTree.setValue("parentMethod", "MdClasses");
    classHasDemMdTree.setValue("childMdBusiness", mdClassDimensionDAO.getId());
    classHasDemMdTree.setValue("childCardinality", "*");
    classHasDemMdTree.setStructValue("childDisplayLabel", "defaultLocale", "Class Dimension");
    classHasDemMdTree.setValue("childMethod", "MdClassDimensions");
    classHasDemMdTree.setGenerateMdController(false);
    // Applied last, after both mdClass and the new type exist, because it references both of their
    // ids.
    classHasDemMdTree.apply();
  }
  
}
