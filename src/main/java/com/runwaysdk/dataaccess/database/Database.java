package com.runwaysdk.dataaccess.database;

import com.runwaysdk.constants.ServerProperties;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The metadata store in PostgreSQL: holds each thread's open transaction and runs SQL on it.
 */
public class Database
{
  private static final ThreadLocal<Connection> CONNECTION = new ThreadLocal<>();

  /**
   * The thread's open transaction, or null when none is open.
   */
  public static Connection getConnection()
  {
    return CONNECTION.get();
  }

  /**
   * Opens a transaction for this thread.
   */
  public static Connection open() throws SQLException
  {
    Connection connection = DriverManager.getConnection(ServerProperties.getDatabaseURL(), ServerProperties.getDatabaseUser(), ServerProperties.getDatabasePassword());
    connection.setAutoCommit(false);
    CONNECTION.set(connection);
    return connection;
  }

  /**
   * Closes the thread's transaction; what is not committed is lost.
   */
  public static void close() throws SQLException
  {
    Connection connection = CONNECTION.get();
    CONNECTION.remove();
    connection.close();
  }

  /**
   * Runs the SQL with the parameters on the thread's transaction, and gives the first column of
   * the first row it returns, or null.
   */
  public static String execute(String sql, String... parameters)
  {
    try (PreparedStatement statement = CONNECTION.get().prepareStatement(sql))
    {
      for (int i = 0; i < parameters.length; i++)
      {
        statement.setString(i + 1, parameters[i]);
      }
      if (!statement.execute())
      {
        return null;
      }
      ResultSet result = statement.getResultSet();
      return result.next() ? result.getString(1) : null;
    }
    catch (SQLException e)
    {
      throw new RuntimeException(e);
    }
  }
}
