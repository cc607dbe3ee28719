/*
 * Pulls the query parameters out of a share's link URL and reports them as a growth_share_count
 * event, together with the share type and the full link. It reads only the two fields set at
 * construction. Any exception thrown while parsing or reporting is printed and swallowed, so none
 * reaches the thread that runs it.
 */
package com.torveria.duapp.modules.share.util;

import android.net.Uri;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.share.entity.ShareData;
import com.torveria.duapp.modules.share.entity.ShareMedia;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.debug.EnvFlags;

public final class ShareGrowthReportTask implements Runnable {

    public final ShareData shareEntity;
    public final String shareType;

    public ShareGrowthReportTask(ShareData shareEntity, String shareType) {
        this.shareEntity = shareEntity;
        this.shareType = shareType;
    }

    @Override
    public final void run() {
        final ShareData data = shareEntity;
        final String type = shareType;
        try {
            String sharePath;
            ShareMedia tmp = data.media;
            // instanceof is false for null, so a share without media leaves tmp null and the link
            // falls back to an empty string.
            if (!(tmp instanceof ShareMedia)) {
                tmp = null;
            }
            ShareMedia media = tmp;
            if (media == null || (sharePath = media.linkUrl) == null) {
                sharePath = "";
            }
            Uri uri = Uri.parse(sharePath);
            // getQueryParameterNames throws on opaque URIs such as mailto: links, so those are
            // reported with an empty query map.
            Set<String> names = uri.isOpaque() ? null : uri.getQueryParameterNames();
            Map<String, String> map = new LinkedHashMap<>();
            if (names != null) {
                for (String name : names) {
                    String queryParameter = uri.getQueryParameter(name);
                    // Empty or absent values are dropped: a link ending in ?a=1&b=&c=3 gives the
                    // map {a=1, c=3}, kept in the link's order.
                    if (queryParameter == null || queryParameter.length() == 0) {
                        continue;
                    }
                    map.put(name, queryParameter);
                }
            }
            // The event is sent only when EnvFlags.enabled is false.
            if (!EnvFlags.enabled) {
                BM.growth().report(
                        "growth_share_count",
                        MapsKt.mapOf(
                                TuplesKt.to("type", type),
                                TuplesKt.to("query_map", map.toString()),
                                TuplesKt.to("share_path", sharePath)
                        )
                );
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
