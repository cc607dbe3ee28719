/*
 * Share-item filter that, for each channel id queried, sets the share image format and records a
 * click event with a channel code. It returns false for every id.
 */
package com.torveria.duapp.common.photo;

import android.graphics.Bitmap;

import com.torveria.duapp.modules.share.ShareItemFilter;
import com.torveria.duapp.modules.share.ShareParams;
import tracking.DataStatistics;

import java.util.HashMap;

public final class ShareChannelListener implements ShareItemFilter {
    public final SharePhotoConsumer owner;
    public final ShareParams shareParams;

    public ShareChannelListener(SharePhotoConsumer sharePhotoConsumer, ShareParams shareParams) {
        this.owner = sharePhotoConsumer;
        this.shareParams = shareParams;
    }

    /**
     * Only id 4 uses PNG, and every other id, including unknown ones, uses JPEG. This is written
     * into the shared ShareParams, so the last id queried decides the format.
     */
    @Override
    public final boolean isItemVisible(int i2) {
        if (i2 == 4) {
            this.shareParams.compressFormat = Bitmap.CompressFormat.PNG;
        } else {
            this.shareParams.compressFormat = Bitmap.CompressFormat.JPEG;
        }
        // Ids 1, 2, 3, 4, 8 and 10 map to codes "0", "1", "3", "2", "5" and "4". For example, id 4
        // yields PNG and code "2", while any unlisted id reports an empty code.
        String str = "";
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 == 8) {
                            str = "5";
                        } else if (i2 == 10) {
                            str = "4";
                        }
                    } else {
                        str = "2";
                    }
                } else {
                    str = "3";
                }
            } else {
                str = "1";
            }
        } else {
            str = "0";
        }
        HashMap hashMap = new HashMap();
        hashMap.put("channelType", str);
        DataStatistics.trackClick("111113", "2", hashMap);
        return false;
    }
}
