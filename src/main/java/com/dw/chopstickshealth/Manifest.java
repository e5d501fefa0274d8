/*
 * Fully qualified names of two custom permissions under the app's package, for referencing as
 * constants.
 */
package com.dw.chopstickshealth;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.dw.chopstickshealth.permission.JPUSH_MESSAGE";
        public static final String RECEIVE_MSG = "com.dw.chopstickshealth.permission.RECEIVE_MSG";
    }
}
