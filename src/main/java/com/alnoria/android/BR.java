/*
 * Fixed int ids for bindable property names, zero for _all up to five for percentage.
 */
package com.alnoria.android;

public class BR {
  public static final int _all = 0;

  public static final int charCounterStr = 1;

  public static final int data = 2;

  public static final int evalTask = 3;

  public static final int month = 4;

  public static final int percentage = 5;
}
