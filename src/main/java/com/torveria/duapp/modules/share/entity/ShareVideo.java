/*
 * ShareMedia subclass whose constructor passes its string to ShareMedia; ShareData.getShareType
 * maps it to 16.
 */
package com.torveria.duapp.modules.share.entity;

public final class ShareVideo extends ShareMedia {
    public ShareVideo(String str) {
        super(str);
    }
}
