/*
 * Integer ids for binding variables, which DataBinderMapperImpl maps back to their names.
 */
package com.prirara.storykid;

public class BR {
  public static final int _all = 0;

  public static final int album = 1;

  public static final int bean = 2;

  public static final int onclik = 3;
}
