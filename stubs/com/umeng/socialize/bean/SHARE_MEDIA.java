/*
 * Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (Umeng share is not served;
 * umeng common 9.5.6 has no com.umeng.socialize classes). Only the platforms the project names
 * are declared.
 */
package com.umeng.socialize.bean;

/**
 * The platforms a share or a sign-in goes to. MORE is the system's own share sheet.
 */
public enum SHARE_MEDIA {
    SINA,
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    MORE
}
