/*
 * Subclass of ShareMedia with no members of its own; ShareData.getShareType maps it to 8.
 */
package com.torveria.duapp.modules.share.entity;

public final class ShareTextImage extends ShareMedia {
}
