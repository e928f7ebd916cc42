/*
 * Holds the package-scoped name of the cloud-to-device messaging permission as a constant.
 */
package com.telletra.GirlsHairChanger.HairSalon;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.telletra.GirlsHairChanger.HairSalon.permission.C2D_MESSAGE";
  }
}
