/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelmsg.SendMessageToWX (the old
 * com.tencent.mm.sdk package is not served). Only the members the project uses are declared.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Sending a message to a WeChat chat or to the timeline.
 */
public class SendMessageToWX {

    /** The request type of a message sent to WeChat. */
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;

    public static class Req extends BaseReq {

        /** scene: a chat the user picks in WeChat. */
        public static final int WXSceneSession = 0;
        /** scene: the user's timeline (moments). */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return COMMAND_SENDMESSAGE_TO_WX;
        }
    }
}
