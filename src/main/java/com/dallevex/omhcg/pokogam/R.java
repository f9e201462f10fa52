package com.dallevex.omhcg.pokogam;

/**
 * Wrapper class for the resources of the com.dallevex.omhcg.pokogam package.
 * References to anything inside of this class should only be placed inside
 * methods or functions which request a package name or selection name.
 */
public final class R {
  private R() {}
}
