/*
 * Runnable that does the same work as AgeRecordsTask, except that the page name stored with status
 * 1 joins the tag and the label.
 */
package com.torveria.duapp.libs.whiteCyneZa;

import java.util.Map;

public final class AgeRecordsWithLabelTask implements Runnable {
    public final BlankImgDetect blankImgDetect;
    public final int viewHash;
    public final String tag;
    public final String label;

    public AgeRecordsWithLabelTask(BlankImgDetect blankImgDetect, int viewHash, String tag, String label) {
        this.blankImgDetect = blankImgDetect;
        this.viewHash = viewHash;
        this.tag = tag;
        this.label = label;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BlankImgDetect blankImgDetect = this.blankImgDetect;
        Integer pageKey = Integer.valueOf(this.viewHash);
        // Restart the attach time of every tracked image
        for (Map.Entry<String, BlankImgDetect.ImgInfo> entry : blankImgDetect.getImgInfoMap().entrySet()) {
            String key = entry.getKey();
            BlankImgDetect.ImgInfo value = entry.getValue();
            // Each entry keeps its image reference and status, and only the attach time restarts
            // from now.
            blankImgDetect.getImgInfoMap().put(key, new BlankImgDetect.ImgInfo(value.getImgRef(), System.currentTimeMillis(), value.getStatus(), ""));
        }
        // Example: tag "home" and label "feed" give the page name "home-feed", which the
        // blank-view check later copies into its result as pageTag.
        blankImgDetect.getPageStatusMap().put(pageKey, new BlankImgDetect.PageStatusInfo(1, this.tag + '-' + this.label));
    }
}
