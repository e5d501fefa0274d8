/*
 * An immutable event: the constructor fixes an int type, which getType returns.
 */
package com.dw.chopstickshealth.bean;

public class MessageEvent {
    public static final int TYPE_CLOSE_PAYLINE=101;
   private int type;

    public int getType() {
        return type;
    }

    public MessageEvent(int type) {
        this.type = type;
    }
}
