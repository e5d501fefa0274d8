package com.dw.chopstickshealth.nim.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 云信自定义消息附件解析。附件 JSON 为 {"type":N,"data":{…}}
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /** 体检设备（H1）测量数据 */
    public static final int TYPE_H1_DEVICE = 1;

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * The attachment for a known type; null for an unknown type or text that is not such JSON.
     */
    @Override
    public MsgAttachment parse(String attach) {
        try {
            JSONObject object = JSON.parseObject(attach);
            if (object == null) return null;
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (object.getIntValue(KEY_TYPE)) {
                case TYPE_H1_DEVICE:
                    return new H1DeviceAttachment(data != null ? data : new JSONObject());
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The envelope parse() reads back.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null)
            object.put(KEY_DATA, data);
        return object.toJSONString();
    }
}
