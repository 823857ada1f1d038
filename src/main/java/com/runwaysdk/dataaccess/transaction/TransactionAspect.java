package com.runwaysdk.dataaccess.transaction;

import com.runwaysdk.dataaccess.database.Database;

import java.sql.Connection;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * Runs each method marked with @Transaction in the thread's transaction, opening one when none is
 * open and committing or rolling it back when the method ends.
 */
@Aspect
public class TransactionAspect
{
  @Around("execution(@com.runwaysdk.dataaccess.transaction.Transaction * *(..))")
  public Object transaction(ProceedingJoinPoint point) throws Throwable
  {
    if (Database.getConnection() != null)
    {
      return point.proceed();
    }
    Connection connection = Database.open();
    try
    {
      Object result = point.proceed();
      connection.commit();
      return result;
    }
    catch (Throwable t)
    {
      connection.rollback();
      throw t;
    }
    finally
    {
      Database.close();
    }
  }
}
