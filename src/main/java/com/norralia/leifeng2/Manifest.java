/*
 * Holds the custom permission name string used for JPush messages.
 */
package com.norralia.leifeng2;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.norralia.leifeng2.permission.JPUSH_MESSAGE";
  }
}
