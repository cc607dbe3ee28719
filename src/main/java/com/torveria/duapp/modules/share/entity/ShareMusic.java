package com.torveria.duapp.modules.share.entity;

/**
 * ShareData.getShareType maps this type to 256 when no file is set.
 */
public final class ShareMusic extends ShareMedia {

    public String title;

    public String description;

    public String targetUrl;

    public ShareMusic(String str) {
        super(str);
    }
}
