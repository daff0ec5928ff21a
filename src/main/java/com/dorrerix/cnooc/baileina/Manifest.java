/*
 * Holds one permission name string as a constant for use from code.
 */
package com.dorrerix.cnooc.baileina;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dorrerix.cnooc.baileina.permission.JPUSH_MESSAGE";
  }
}
