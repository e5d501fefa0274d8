// Stand-in for the NIM IM SDK (not rebuilt): kind of chat session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
