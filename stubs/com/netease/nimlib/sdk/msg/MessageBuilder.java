// Stand-in for the NIM IM SDK (not rebuilt): builds in-memory IM messages sent from the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Builds a fixed in-memory message. Its content is always empty, its time is taken when it is
 * built, and its sender is NIMClient.currentAccount(), which is null when no one is logged in.
 */
public class MessageBuilder {

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        return new Message(sessionId, sessionType, NIMClient.currentAccount(), "", attachment, System.currentTimeMillis());
    }

    private static class Message implements IMMessage {
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final String fromAccount;
        private final String content;
        private final MsgAttachment attachment;
        private final long time;

        Message(String sessionId, SessionTypeEnum sessionType, String fromAccount, String content,
                MsgAttachment attachment, long time) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.fromAccount = fromAccount;
            this.content = content;
            this.attachment = attachment;
            this.time = time;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public long getTime() {
            return time;
        }
    }
}
