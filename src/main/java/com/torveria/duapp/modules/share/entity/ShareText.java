/*
 * Subclass of ShareMedia with no members of its own; ShareData.getShareType maps it to 4.
 */
package com.torveria.duapp.modules.share.entity;

public final class ShareText extends ShareMedia {
}
