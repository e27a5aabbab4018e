/*
 * Holds one permission name constant, reachable as Manifest.permission.JPUSH_MESSAGE, for code
 * that declares or checks it.
 */
package com.fenteto.fresh;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.fenteto.fresh.permission.JPUSH_MESSAGE";
  }
}
