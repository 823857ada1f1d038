package com.runwaysdk.dataaccess.transaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The marked method runs in one database transaction: committed when it returns, rolled back when
 * it throws. Called inside an open transaction, it joins that one. See TransactionAspect.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Transaction
{
}
