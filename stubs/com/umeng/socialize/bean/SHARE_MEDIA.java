// Stand-in for Umeng share (not served by any registry): share targets.
package com.umeng.socialize.bean;

/**
 * Only four targets, where Umeng's enum lists many more platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, MORE
}
