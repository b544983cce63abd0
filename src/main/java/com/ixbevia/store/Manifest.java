/*
 * Holds a permission name string as a constant in a nested permission class.
 */
package com.ixbevia.store;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.rockstar.permission.C2D_MESSAGE";
    }
}
