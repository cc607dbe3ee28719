package com.torveria.duapp.libs.oss.utils;

/**
 * Gives the uploader the signed-in user's id, which it puts into upload paths and logs.
 */
public interface UserInfoProvider {
    String getUserId();
}
