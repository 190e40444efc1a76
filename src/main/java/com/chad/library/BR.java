package com.chad.library;

/**
 * Ids here equal com.prirara.storykid.BR one for one; _all is 0 in both.
 */
public class BR {
  public static final int _all = 0;

  public static final int album = 1;

  public static final int bean = 2;

  public static final int onclik = 3;
}
