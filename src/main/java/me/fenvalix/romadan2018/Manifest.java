/*
 * Holds the C2D_MESSAGE permission name as a string constant under Manifest.permission.
 */
package me.fenvalix.romadan2018;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "example.ramadan.app.permission.C2D_MESSAGE";
    }
}
