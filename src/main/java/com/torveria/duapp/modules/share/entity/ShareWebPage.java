package com.torveria.duapp.modules.share.entity;

/**
 * ShareData.getShareType maps this type to 128 when no file is set.
 */
public final class ShareWebPage extends ShareMedia {
    public String miniProgramUserName;
    public String miniProgramPath;
    public int miniProgramType;
    public boolean withShareTicket;
    /** The mini program card is a secret message; disableForward 1 turns its forwarding off. */
    public boolean isSecretMessage;
    public int disableForward;
    public int thumbType;
    public boolean thumbEnabled;

    public ShareWebPage(String str) {
        super(str);
    }
}
