/*
 * Three periods, each with a fixed integer code, looked up by their exact upper-case names.
 */
package com.dratarel.wsmodule.models.userservice;

public enum TimePeriod
{
  DAY(0),
  WEEK(1),
  MONTH(2);

  private int code;

  private TimePeriod(int code)
  {
    this.code = code;
  }

  public static TimePeriod fromString(String value)
  {
    // Matching is case-sensitive, so "week" returns null, and a null value throws
    // NullPointerException.
    if (value.equals("DAY"))
      return DAY;
    if (value.equals("WEEK"))
      return WEEK;
    if (value.equals("MONTH"))
      return MONTH;
    return null;
  }

  public int getCode()
  {
    return this.code;
  }
}
