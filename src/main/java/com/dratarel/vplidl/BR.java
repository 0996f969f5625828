/*
 * Fixed integer ids for data-binding variables and properties, used in calls such as setVariable.
 * _all, with the value 0, is the id the binding library treats as meaning every property at once.
 */
package com.dratarel.vplidl;

public class BR {
  public static final int _all = 0;
  public static final int country = 1;
  public static final int countryViewModel = 2;
  public static final int deduction = 3;
  public static final int formattedReceipt = 4;
  public static final int itemValue = 5;
  public static final int oldValue = 6;
  public static final int receipt = 7;
  public static final int selfScanItem = 8;
  public static final int showNews = 9;
  public static final int sum = 10;
  public static final int total = 11;
}
