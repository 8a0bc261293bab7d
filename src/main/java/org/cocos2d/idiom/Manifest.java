/*
 * Holds permission name strings as constants, each prefixed with the application id.
 */
package org.cocos2d.idiom;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST="com.evvofen.ws.aoyin.permission.KW_SDK_BROADCAST";
    public static final String TT_PANGOLIN="com.evvofen.ws.aoyin.openadsdk.permission.TT_PANGOLIN";
  }
}
