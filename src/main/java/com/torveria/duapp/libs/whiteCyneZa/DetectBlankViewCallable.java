/*
 * Checks one tracked image and returns an ImgCheckRes when the image looks blank or its loading is
 * failing or too slow. It returns null when there is nothing to report yet. A first guarded phase
 * reads the view's size and attach age and drops images that are gone, not yet under a tracked
 * page, or attached too recently. A second phase walks the ancestors for visibility and page
 * membership, asks both load-info providers for progress, and then either samples pixels through
 * BlankImgDetect.analyzeImageColor or reports a load problem. It updates the shared imgInfoMap and
 * the ImgInfo's status and backup URL along the way.
 */
package com.torveria.duapp.libs.whiteCyneZa;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import app.result.BlankResult;

import com.torveria.duapp.libs.whiteCyneZa.infoProvider.ImageInfoProvider;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.ImageLoadInfoProvider;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.InfoProviderRegistry;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.ReentrantLRU;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.model.ImgLoadDetail;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.model.ImgLoadProgress;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public final class DetectBlankViewCallable implements Callable<BlankImgDetect.ImgCheckRes> {
    public final BlankImgDetect.ImgInfo imgInfo;
    public final BlankImgDetect blankImgDetect;
    /**
     * Key of this image in imgInfoMap. It is also used for the LRU lookup and the load-progress
     * lookup.
     */
    public final String url;

    public DetectBlankViewCallable(BlankImgDetect.ImgInfo imgInfo, BlankImgDetect blankImgDetect, String url) {
        this.imgInfo = imgInfo;
        this.blankImgDetect = blankImgDetect;
        this.url = url;
    }

    @Override // java.util.concurrent.Callable
    public final BlankImgDetect.ImgCheckRes call() {
        BlankImgDetect.ImgInfo imgInfo = this.imgInfo;
        BlankImgDetect blankImgDetect = this.blankImgDetect;
        ImageView imageView;
        int width;
        int height;
        int area;
        long attachDuration;
        long maxAttachTime;
        try {
            // A cleared reference returns null here, and the map entry is left in place.
            imageView = imgInfo.getImgRef().get();
            if (imageView == null) {
                return null;
            }
            // An image not yet bound to a page is only checked once one of its ancestors is a tracked page
            if (imgInfo.getStatus() == 0) {
                blankImgDetect.getClass();
                ViewParent parent = imageView.getParent();
                while (true) {
                    if (parent == null || !(parent instanceof View)) {
                        return null;
                    }
                    View parentView = (View) parent;
                    BlankImgDetect.PageStatusInfo pageStatusInfo = blankImgDetect.getPageStatusMap().get(parentView.hashCode());
                    if (pageStatusInfo != null && pageStatusInfo.getStatus() == 1) {
                        break;
                    }
                    parent = parentView.getParent();
                }
            }
            width = imageView.getWidth();
            height = imageView.getHeight();
            // Area in pixels, compared with minImgSize below; for example, 300 by 200 gives 60000.
            area = width * height;
            long currentTimeMillis = System.currentTimeMillis();
            long attachTime = imgInfo.getAttachTime();
            attachDuration = currentTimeMillis - attachTime;
            // An attach time of 0 or less is treated as not started, so the image is skipped.
            if (attachTime <= 0L) {
                return null;
            }
            BlankImgConfig blankImgConfig = blankImgDetect.config;
            if (blankImgConfig == null) {
                blankImgConfig = null;
            }
            // Example: attached at 10000 and checked at 10400 gives 400 ms. With a minAttachTime
            // of 500 the check returns null, and the image waits for a later pass.
            if (attachDuration <= blankImgConfig.getMinAttachTime()) {
                return null;
            }
            BlankImgConfig blankImgConfig2 = blankImgDetect.config;
            if (blankImgConfig2 == null) {
                blankImgConfig2 = null;
            }
            maxAttachTime = blankImgConfig2.getMaxAttachTime();
        } catch (Throwable error) {
            // Failures in this first phase are reported under "detectFuture", and the image is
            // skipped.
            blankImgDetect.reportError("detectFuture", error);
            return null;
        }
        ConcurrentHashMap<String, BlankImgDetect.ImgInfo> imgInfoMap = blankImgDetect.getImgInfoMap();
        String url = this.url;
        try {
            // Attached for too long: start counting again from now
            if (1L <= maxAttachTime && maxAttachTime < attachDuration && imgInfoMap.containsKey(url)) {
                imgInfoMap.put(url, new BlankImgDetect.ImgInfo(imgInfo.getImgRef(), System.currentTimeMillis(), 1, ""));
                return null;
            }
            BlankImgConfig blankImgConfig = blankImgDetect.config;
            if (blankImgConfig == null) {
                blankImgConfig = null;
            }
            // Images smaller than minImgSize are removed from tracking rather than only skipped
            // for this pass.
            if (area < blankImgConfig.getMinImgSize()) {
                imgInfoMap.remove(url);
                return null;
            }
            if (url.length() > 0) {
                ReentrantLRU<String, Long> lruCache = blankImgDetect.lruCache;
                if (lruCache == null) {
                    lruCache = null;
                }
                Long record = lruCache.get(url);
                // A negative LRU record for this URL removes the image from tracking. An empty url
                // skips this lookup.
                if (record != null && record.longValue() < 0L) {
                    imgInfoMap.remove(url);
                    return null;
                }
            }
            ViewParent parent = imageView.getParent();
            String pageTag = "";
            boolean inPage = false;
            // The loop walks every ancestor up to the first non-View parent. An avatar container
            // removes the image, and any ancestor that is not visible ends the pass. The nearest
            // ancestor stored with page status 1 supplies pageTag.
            for (; parent != null && parent instanceof View; parent = ((View) parent).getParent()) {
                View parentView = (View) parent;
                BlankImgConfig blankImgConfig2 = blankImgDetect.config;
                if (blankImgConfig2 == null) {
                    blankImgConfig2 = null;
                }
                if (blankImgConfig2.isDetectAvatar()) {
                    String name = parentView.getClass().getName();
                    BlankImgConfig blankImgConfig3 = blankImgDetect.config;
                    if (blankImgConfig3 == null) {
                        blankImgConfig3 = null;
                    }
                    if (name.equals(blankImgConfig3.getAvatarViewClassName())) {
                        imgInfoMap.remove(url);
                        return null;
                    }
                }
                // 0 is View.VISIBLE. An INVISIBLE or GONE ancestor leaves the entry untouched for
                // a later pass.
                if (parentView.getVisibility() != 0) {
                    return null;
                }
                if (!inPage) {
                    // Status is reset to 0 before each lookup until a page is found. An image
                    // whose page is no longer tracked therefore ends with status 0 and meets the
                    // ancestor gate at the top on its next check.
                    imgInfo.setStatus(0);
                    BlankImgDetect.PageStatusInfo pageStatusInfo = blankImgDetect.getPageStatusMap().get(parentView.hashCode());
                    if (pageStatusInfo != null && pageStatusInfo.getStatus() == 1) {
                        pageTag = pageStatusInfo.getPageName();
                        imgInfo.setStatus(1);
                        inPage = true;
                    }
                }
            }
            if (!inPage) {
                return null;
            }
            ImageLoadInfoProvider imgLoadProvider = InfoProviderRegistry.imageLoadInfoProvider;
            if (imgLoadProvider == null) {
                imgLoadProvider = null;
            }
            ImgLoadProgress imgProgress = imgLoadProvider.getLoadProgress(url);
            ImgLoadDetail imgLoadDetailInfo = imgProgress.getImgLoadDetailInfo();
            // A backup URL from the load detail is stored on the ImgInfo. From then on it replaces
            // url for the network lookup and for the reported URL, while imgProgress stays keyed
            // by the original url.
            if (imgLoadDetailInfo != null) {
                String backupUrl = imgLoadDetailInfo.getBackupUrl();
                if (backupUrl != null) {
                    imgInfo.setBackupUrl(backupUrl);
                }
            }
            String imageUrl = imgInfo.getBackupUrl();
            if (imageUrl.length() != 0) {
                url = imageUrl;
            }
            ImageInfoProvider netLoadProvider = InfoProviderRegistry.imageLogProvider;
            if (netLoadProvider == null) {
                netLoadProvider = null;
            }
            ImgLoadProgress netProgress = netLoadProvider.getImgLoadProgress(url);
            // For a finished load, a negative totalCost waits until the image has been attached
            // for netMaxCost. A recorded finish time must also be at least imageSetMaxCost old
            // before pixels are sampled.
            if (imgProgress.isFinished()) {
                if (imgProgress.getTotalCost() < 0L) {
                    BlankImgConfig blankImgConfig4 = blankImgDetect.config;
                    if (blankImgConfig4 == null) {
                        blankImgConfig4 = null;
                    }
                    if (attachDuration < blankImgConfig4.getNetMaxCost()) {
                        return null;
                    }
                }
                boolean hasFinishTime;
                if (imgProgress.getFinishTime() > 1L) {
                    // Example: finished at 1000 and checked at 1300 gives 300. With an
                    // imageSetMaxCost of 500 the check returns null.
                    long sinceFinish = System.currentTimeMillis() - imgProgress.getFinishTime();
                    BlankImgConfig blankImgConfig5 = blankImgDetect.config;
                    if (blankImgConfig5 == null) {
                        blankImgConfig5 = null;
                    }
                    if (sinceFinish < blankImgConfig5.getImageSetMaxCost()) {
                        return null;
                    }
                    hasFinishTime = true;
                } else {
                    hasFinishTime = false;
                }
                BlankResult blankResult = BlankImgDetect.analyzeImageColor(blankImgDetect, imageView);
                // A null analysis result means there is nothing to report. Location is filled in
                // only when calculateLocationEnable is set and otherwise stays (0, 0).
                if (blankResult != null) {
                    int[] location = new int[2];
                    BlankImgConfig blankImgConfig6 = blankImgDetect.config;
                    if (blankImgConfig6 == null) {
                        blankImgConfig6 = null;
                    }
                    if (blankImgConfig6.getCalculateLocationEnable()) {
                        imageView.getLocationOnScreen(location);
                    }
                    return new BlankImgDetect.ImgCheckRes(blankResult.getResult(), blankResult.getColor(), blankResult.getMaxPercent(), url, width, height, location[0], location[1], pageTag, imgProgress, netProgress, attachDuration, hasFinishTime);
                }
                return null;
            }
            // Still loading: report only on an error or when loading takes longer than allowed
            if (!imgProgress.isThrowError() && !netProgress.isThrowError()) {
                long totalCost = netProgress.getTotalCost();
                BlankImgConfig blankImgConfig7 = blankImgDetect.config;
                if (blankImgConfig7 == null) {
                    blankImgConfig7 = null;
                }
                // Example: with a netMaxCost of 5000 and an imgMaxCostV2 of 8000, a network cost
                // of 3000 with a real cost of 9000 passes the first test, fails the second, and is
                // reported.
                if (totalCost <= blankImgConfig7.getNetMaxCost()) {
                    long realImgCost = imgProgress.getRealImgCost();
                    BlankImgConfig blankImgConfig8 = blankImgDetect.config;
                    if (blankImgConfig8 == null) {
                        blankImgConfig8 = null;
                    }
                    if (realImgCost <= blankImgConfig8.getImgMaxCostV2()) {
                        return null;
                    }
                }
            }
            // A load-problem result is flagged true with no color, 0 percent, location (0, 0) and
            // hasFinishTime false.
            return new BlankImgDetect.ImgCheckRes(true, "", 0.0f, url, width, height, 0, 0, pageTag, imgProgress, netProgress, attachDuration, false);
        } catch (Throwable error) {
            blankImgDetect.reportError("detectFuture", error);
            return null;
        }
    }
}
