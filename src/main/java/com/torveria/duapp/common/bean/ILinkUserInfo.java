package com.torveria.duapp.common.bean;

/**
 * A user that a link can point at: the id and the name shown for it.
 */
public interface ILinkUserInfo {
    String getLinkUserId();

    String getLinkUserName();
}
