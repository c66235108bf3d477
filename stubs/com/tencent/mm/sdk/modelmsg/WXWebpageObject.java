/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelmsg.WXWebpageObject (the old
 * com.tencent.mm.sdk package is not served). Only the members the project uses are declared.
 */
package com.tencent.mm.sdk.modelmsg;

/**
 * A web page as a message's content.
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
