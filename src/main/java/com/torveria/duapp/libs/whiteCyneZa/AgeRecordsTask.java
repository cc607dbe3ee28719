/*
 * Runnable that, for one page, gives every tracked image a fresh attach time and stores status 1
 * with the tag under the page's view hash. Status 1 is what the blank-view check looks for when it
 * walks an image's ancestors to find its page.
 */
package com.torveria.duapp.libs.whiteCyneZa;

import java.util.Map;

public final class AgeRecordsTask implements Runnable {
    public final BlankImgDetect blankImgDetect;
    public final int viewHash;
    public final String tag;

    public AgeRecordsTask(BlankImgDetect blankImgDetect, int viewHash, String tag) {
        this.blankImgDetect = blankImgDetect;
        this.viewHash = viewHash;
        this.tag = tag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BlankImgDetect blankImgDetect = this.blankImgDetect;
        Integer pageKey = Integer.valueOf(this.viewHash);
        // Restart the attach time of every tracked image
        for (Map.Entry<String, BlankImgDetect.ImgInfo> entry : blankImgDetect.getImgInfoMap().entrySet()) {
            String key = entry.getKey();
            BlankImgDetect.ImgInfo value = entry.getValue();
            // Putting back keys that are already present while iterating is allowed because
            // getImgInfoMap returns a ConcurrentHashMap. Only the image reference and status are
            // carried over.
            blankImgDetect.getImgInfoMap().put(key, new BlankImgDetect.ImgInfo(value.getImgRef(), System.currentTimeMillis(), value.getStatus(), ""));
        }
        blankImgDetect.getPageStatusMap().put(pageKey, new BlankImgDetect.PageStatusInfo(1, this.tag));
    }
}
