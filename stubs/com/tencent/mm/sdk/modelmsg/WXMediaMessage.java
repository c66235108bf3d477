/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelmsg.WXMediaMessage (the old
 * com.tencent.mm.sdk package is not served). Only the members the project uses are declared.
 */
package com.tencent.mm.sdk.modelmsg;

/**
 * A message to send to WeChat: a title, a description, a thumbnail and its content object.
 */
public class WXMediaMessage {

    /** The content of a message, such as a web page. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
