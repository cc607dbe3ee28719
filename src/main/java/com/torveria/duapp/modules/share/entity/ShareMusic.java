package com.torveria.duapp.modules.share.entity;

/**
 * ShareData.getShareType maps this type to 256 when no file is set.
 */
public final class ShareMusic extends ShareMedia {

    // title and description are ShareMedia's, which ShareBase reads.

    public String targetUrl;

    /** The QQ mini program's type ("1" or "3"), sent as mini_program_type. */
    public String programType;

    public ShareMusic(String str) {
        super(str);
    }
}
