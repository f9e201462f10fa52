/*
 * Holds the app's custom push-receive permission name as a string constant.
 */
package com.dallevex.omhcg;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.example.gameapp.permission.MIPUSH_RECEIVE";
  }
}
