/*
 * Wraps the data object of one custom IM attachment and serialises it back into the type-and-data
 * envelope that CustomAttachParser.parse reads.
 */
package com.dw.chopstickshealth.nim.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 体检设备（H1）测量数据消息附件。data 为 {"H1Device": H1DeviceDataBean}
 */
public class H1DeviceAttachment implements MsgAttachment {

    private final JSONObject data;

    public H1DeviceAttachment(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    @Override
    public String toJson(boolean send) {
        // The send flag is not used; the same JSON comes out either way.
        return CustomAttachParser.packData(CustomAttachParser.TYPE_H1_DEVICE, data);
    }
}
