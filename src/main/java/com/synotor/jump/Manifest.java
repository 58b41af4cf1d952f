/*
 * Holds the permission name string constant used with JPush messages.
 */
package com.synotor.jump;

public final class Manifest {

    public final static class permission {

        public static final String JPUSH_MESSAGE = "com.synotor.jump1.permission.JPUSH_MESSAGE";
    }
}
