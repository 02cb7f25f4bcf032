/*
 * Holds custom permission name strings as constants in the nested Permissions class.
 */
package com.zentetec;

public final class PermissionConstants {
  
  public static final class Permissions {
    public static final String baiduLocationPermission = "android.permission.BAIDU_LOCATION_SERVICE";
    public static final String jpushMessagePermission = "com.zentetec.permission.JPUSH_MESSAGE";
  }
}
