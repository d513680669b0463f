// Stand-in for UMeng share (com.umeng.socialize): the platform enum, with the one platform the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
