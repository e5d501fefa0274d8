// Stand-in for the NIM IM SDK (not rebuilt): attachment of a custom message.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
