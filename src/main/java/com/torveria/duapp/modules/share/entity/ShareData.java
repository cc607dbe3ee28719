/*
 * Holds the share content (text, a ShareMedia and a file) and reduces it to one integer share type
 * that platform code branches on. For example, ShareLauncher's DouYin path only accepts types 2
 * and 3.
 */
package com.torveria.duapp.modules.share.entity;

import android.text.TextUtils;

import java.io.File;

public final class ShareData {

    public String text;
    public ShareMedia media;
    public File file;

    /* Flag describing what kind of content is being shared. */
    public final int getShareType() {
        // A file takes priority over media, so a ShareImage with a file set gives 32. Without a
        // file, a ShareImage gives 2 with empty text and 3 (2 plus 1 for text) otherwise, and an
        // unlisted ShareMedia subclass gives 0. With neither media nor file, non-empty text gives
        // 1, else 0.
        ShareMedia shareMedia = this.media;
        if (shareMedia != null || this.file != null) {
            if (this.file != null) {
                return 32;
            }
            if (shareMedia != null) {
                if (shareMedia instanceof ShareImage) {
                    return TextUtils.isEmpty(this.text) ? 2 : 3;
                }
                if (shareMedia instanceof ShareText) {
                    return 4;
                }
                if (shareMedia instanceof ShareTextImage) {
                    return 8;
                }
                if (shareMedia instanceof ShareVideo) {
                    return 16;
                }
                if (shareMedia instanceof ShareWebPage) {
                    return 128;
                }
                if (shareMedia instanceof ShareMusic) {
                    return 256;
                }
            }
            return 0;
        }
        return !TextUtils.isEmpty(this.text) ? 1 : 0;
    }
}
