/*
 * Checks Sandbox's setup routines against a live PostgreSQL store. Before each test, reset
 * reconnects with the server.properties settings, drops the public schema and reloads schema.sql,
 * so every test starts from the same tables and rows. Each test runs a routine and then reads the
 * results back over its own connection through list, columns and defined. The failing cases first
 * plant a row whose key clashes with one a routine uses, then check that none of the routine's
 * work remains.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.runwaysdk.constants.ServerProperties;
import com.runwaysdk.dataaccess.metadata.MdBusinessDAO;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs each job of Sandbox against the database in server.properties, which it resets first.
 */
class SandboxTest
{
  /**
   * These are the columns, in table order, that both date routines must leave: the id column the
   * reset schema gives, then six added ones, each named in snake case (beforeTodayInclusive
   * becomes before_today_inclusive).
   */
  private static final List<String> DATE_COLUMNS = List.of("id text", "start_date date", "end_date date", "before_today_inclusive boolean", "after_today_inclusive boolean", "before_today_exclusive boolean", "after_today_exclusive boolean");

  private Connection connection;

  @BeforeEach
  void reset() throws Exception
  {
    connection = DriverManager.getConnection(ServerProperties.getDatabaseURL(), ServerProperties.getDatabaseUser(), ServerProperties.getDatabasePassword());
    String schema = new String(SandboxTest.class.getResourceAsStream("/schema.sql").readAllBytes(), StandardCharsets.UTF_8);
    // CASCADE drops every table the previous test created, including those a routine added, before
    // schema.sql rebuilds the base tables.
    connection.createStatement().execute("DROP SCHEMA public CASCADE; CREATE SCHEMA public; " + schema);
  }

  @AfterEach
  void close() throws SQLException
  {
    connection.close();
  }

  /**
   * Gives the query's first column as one string per row, in result order; no rows gives an empty
   * list.
   */
  private List<String> list(String sql) throws SQLException
  {
    List<String> rows = new ArrayList<>();
    try (ResultSet result = connection.createStatement().executeQuery(sql))
    {
      while (result.next())
      {
        rows.add(result.getString(1));
      }
    }
    return rows;
  }

  private List<String> columns(String table) throws SQLException
  {
    // attnum > 0 skips system columns, and format_type keeps type modifiers, so a decimal column
    // reads as numeric(24,6); the ::regclass cast fails if the table does not exist.
    return list("SELECT attname || ' ' || format_type(atttypid, atttypmod) FROM pg_attribute WHERE attrelid = '" + table + "'::regclass AND attnum > 0 ORDER BY attnum");
  }

  /**
   * Type, key and display label of each metadata object that a routine defined.
   */
  private List<String> defined() throws SQLException
  {
    // Only objects that stored displayLabel.defaultLocale appear, so rows a test inserts directly
    // are left out; the replace turns com.runwaysdk.system.metadata.MdAttributeDate and its key
    // into MdAttributeDate and MdAttributeDate.startDate.
    return list("SELECT replace(type || ' ' || key_name, 'com.runwaysdk.system.metadata.', '') || ' ' || value FROM metadata JOIN metadata_value USING (id) WHERE name = 'displayLabel.defaultLocale' ORDER BY 1");
  }

  @Test
  void mainPrintsCacheSettings()
  {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try
    {
      Sandbox.main(new String[0]);
    }
    finally
    {
      // Restoring System.out in finally keeps a failing main from leaving later tests printing
      // into the buffer.
      System.setOut(out);
    }
    // The expected text uses \n endings, so it matches only where println writes \n.
    assertEquals("cache/globalCache\nglobalCache\ncache\n", printed.toString());
  }

  @Test
  void addDateValidationDefinesSixAttributesOnce() throws SQLException
  {
    Sandbox.addDateValidation();
    assertEquals(DATE_COLUMNS, columns("md_attribute_date"));
    List<String> defined = defined();
    assertEquals(List.of("MdAttributeBoolean MdAttributeDate.afterTodayExclusive After today (exclusive)", "MdAttributeBoolean MdAttributeDate.afterTodayInclusive After today (inclusive)", "MdAttributeBoolean MdAttributeDate.beforeTodayExclusive Before today (exclusive)", "MdAttributeBoolean MdAttributeDate.beforeTodayInclusive Before today (inclusive)", "MdAttributeDate MdAttributeDate.endDate End Date", "MdAttributeDate MdAttributeDate.startDate Start Date"), defined);

    // A second run must fail on keys that already stand, and must leave columns and metadata
    // exactly as the first run did.
    assertThrows(RuntimeException.class, Sandbox::addDateValidation);
    assertEquals(DATE_COLUMNS, columns("md_attribute_date"));
    assertEquals(defined, defined());
  }

  @Test
  void addWebDateValidationAddsSixColumns() throws SQLException
  {
    // The web routine adds the same six columns, but to md_web_date.
    Sandbox.addWebDateValidation();
    assertEquals(DATE_COLUMNS, columns("md_web_date"));
  }

  @Test
  void addNumberRangesAddsTwoColumnsToEachNumberKind() throws SQLException
  {
    Sandbox.addNumberRanges();
    assertEquals(List.of("id text", "start_range integer", "end_range integer"), columns("md_attribute_integer"));
    assertEquals(List.of("id text", "start_range bigint", "end_range bigint"), columns("md_attribute_long"));
    // Decimal, double and float share MdAttributeDecimalDAO's numeric column, so each gets
    // numeric(databaseLength, databaseDecimal), here 24 and 6.
    for (String kind : List.of("decimal", "double", "float"))
    {
      assertEquals(List.of("id text", "start_range numeric(24,6)", "end_range numeric(24,6)"), columns("md_attribute_" + kind));
    }
  }

  @Test
  void addNumberRangesLeavesNothingWhenANameStands() throws SQLException
  {
    // The test connection commits each statement by itself, so this row is already visible to the
    // routine's transaction; its key clashes with the float startRange attribute's.
    connection.createStatement().execute("INSERT INTO metadata (type, key_name) VALUES ('com.runwaysdk.system.metadata.MdAttributeFloat', 'com.runwaysdk.system.metadata.MdAttributeFloat.startRange')");
    assertThrows(RuntimeException.class, Sandbox::addNumberRanges);
    // No number kind keeps a column and no added row remains, so the routine's table changes roll
    // back with its inserts, as PostgreSQL allows for DDL inside a transaction.
    assertEquals(List.of("id text"), columns("md_attribute_integer"));
    assertEquals(List.of("12"), list("SELECT count(*) FROM metadata"));
    assertEquals(List.of(), defined());
  }

  @Test
  void classDimensionSetupCreatesClassReferencesAndTrees() throws SQLException
  {
    connection.createStatement().execute("INSERT INTO metadata (type, key_name) VALUES ('com.runwaysdk.system.metadata.MdTree', 'com.runwaysdk.system.metadata.ClassHasDimension')");
    assertThrows(RuntimeException.class, Sandbox::classDimensionSetup);
    // The failed run must leave no md_class_dimension table and no labelled object.
    assertEquals(List.of("0"), list("SELECT count(*) FROM pg_tables WHERE tablename = 'md_class_dimension'"));
    assertEquals(List.of(), defined());
    // Deleting the planted row lets a second run succeed on the same reset schema.
    connection.createStatement().execute("DELETE FROM metadata WHERE key_name = 'com.runwaysdk.system.metadata.ClassHasDimension'");
    Sandbox.classDimensionSetup();
    assertEquals(List.of("id text", "defining_md_dimension text", "defining_md_class text"), columns("md_class_dimension"));
    // Each reference column gets its own index; the regex takes the column list from the index
    // definition, and leaving out UNIQUE definitions drops the primary key's index on id.
    assertEquals(List.of("defining_md_class", "defining_md_dimension"), list("SELECT substring(indexdef from '\\((.*)\\)') FROM pg_indexes WHERE tablename = 'md_class_dimension' AND indexdef NOT LIKE '%UNIQUE%' ORDER BY 1"));
    // Both trees get the id, parent_id and child_id layout of MdRelationshipDAO.
    assertEquals(List.of("id text", "parent_id text", "child_id text"), columns("dimension_has_class"));
    assertEquals(List.of("id text", "parent_id text", "child_id text"), columns("class_has_dimension"));
    assertEquals(List.of("MdAttributeReference MdClassDimension.definingMdClass MdClass", "MdAttributeReference MdClassDimension.definingMdDimension MdDimension", "MdBusiness MdClassDimension Class Dimension Metadata", "MdTree ClassHasDimension Dimension Class", "MdTree DimensionHasClass Dimension Class"), defined());
  }

  @Test
  void lookingUpAnUnknownTypeNamesIt()
  {
    // getMdBusinessDAO passes through getMdClassDAO, which throws IllegalArgumentException naming
    // the type when no metadata row has it as its key.
    Exception e = assertThrows(IllegalArgumentException.class, () -> MdBusinessDAO.getMdBusinessDAO("com.runwaysdk.system.metadata.Missing"));
    assertTrue(e.getMessage().contains("com.runwaysdk.system.metadata.Missing"));
  }
}
