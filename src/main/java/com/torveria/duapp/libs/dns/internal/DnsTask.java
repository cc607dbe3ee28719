/*
 * Runs one of several unrelated jobs chosen by kind, casting the payload to the type that kind
 * expects. The jobs are a DNS preload over a host list, an upload success callback, showing the
 * address suggestion popup under its input view, or rethrowing a Throwable payload wrapped in a
 * RuntimeException. A payload of the wrong type for its kind fails with a ClassCastException.
 */
package com.torveria.duapp.libs.dns.internal;

import android.graphics.Rect;
import android.view.View;

import com.torveria.duapp.libs.dns.DuDns;
import com.torveria.duapp.libs.dns.utils.DnsIdCounter;
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger;
import com.torveria.duapp.libs.oss.utils.UploadUtilsV2;
import com.torveria.duapp.modules.du_mall_address.helper.AddressEditPoiPopupHelper;

import app.display.ScreenUtils;
import app.activity.fix.PopupWindowWrapper;
import app.safety.SafetyUtil;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class DnsTask implements Runnable {
    public final int kind;
    public final Object payload;

    public DnsTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: preload((PreloadRequest) payload); return;
            case 1: ((UploadUtilsV2.UploadFileCallback) payload).onSuccess(); return;
            case 2: showPopupNow((AddressEditPoiPopupHelper) payload); return;
            default: throw new RuntimeException((Throwable) payload);
        }
    }

    private static void preload(PreloadRequest request) {
        try {
            for (String host : request.hostnames) {
                // Each host gets the next value of the shared counter, padded to at least four
                // digits: 7 becomes 0007, while 12345 stays as is. An exception stops the loop and
                // is only logged, so later hosts go unresolved.
                String id = StringsKt.padStart(String.valueOf(DnsIdCounter.counter.incrementAndGet()), 4, '0');
                DuDns.INSTANCE.resolveRecord(host, id, "PreDns", true);
            }
        } catch (Exception e) {
            OkHttpLogger.logWarn("PreLoad", "preload error", e);
        }
    }

    private static void showPopupNow(AddressEditPoiPopupHelper helper) {
        if (!SafetyUtil.isObjectSafe(helper.activity)) {
            return;
        }
        boolean hasFocus = helper.host.getInputView().hasFocus();
        // The popup is shown only while the input still has focus and the activity passes the
        // safety check.
        if (!hasFocus) {
            return;
        }
        int anchorWidth = helper.host.getInputView().getWidth();
        int desiredWidth = ScreenUtils.dpToPx(20) + anchorWidth;
        if (desiredWidth > 0) {
            helper.getPopupWindow().setWidth(desiredWidth);
        }

        int[] pos = new int[2];
        View anchor = helper.host.getInputView();
        anchor.getLocationInWindow(pos);
        int anchorX = pos[0];
        int anchorY = pos[1];
        int anchorW = anchor.getWidth();
        int anchorH = anchor.getHeight();
        int popupW = helper.getPopupWindow().getWidth() > 0 ? helper.getPopupWindow().getWidth() : desiredWidth;
        // Right-aligns the popup with the anchor; for example, anchorX 100, width 600 and popup
        // width 660 give x = 40.
        int xOffset = anchorX + anchorW - popupW;
        int gap = ScreenUtils.dpToPx(2);
        int yOffset = anchorY + anchorH + gap;

        // Space left between the anchor and the bottom of the visible frame.
        Rect visibleFrame = new Rect();
        anchor.getWindowVisibleDisplayFrame(visibleFrame);
        int[] screenPos = new int[2];
        anchor.getLocationOnScreen(screenPos);
        int bottomMargin = ScreenUtils.dpToPx(12);
        int frameBottomToAnchor = visibleFrame.bottom - screenPos[1];
        // Room below the anchor after a 2dp gap and a 12dp margin. For example, frame bottom 2000,
        // anchor top 1500, height 100, gap 6 and margin 36 leave 358; negative results become 0.
        int bottomGap = frameBottomToAnchor - anchorH - gap - bottomMargin;
        int availableHeight = RangesKt.coerceAtLeast(bottomGap, 0);

        if (availableHeight > 0) {
            helper.getPopupWindow().binding.recyclerView.setMaxHeight(availableHeight);
        }

        View root = helper.getPopupWindow().binding.recyclerView;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(popupW, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        root.measure(widthSpec, heightSpec);
        int contentHeight = root.getMeasuredHeight();
        int popupHeight = Math.min(contentHeight, availableHeight);
        int minHeight = ScreenUtils.dpToPx(80);
        // Height is the measured content capped by that room, then raised to at least 80dp, so
        // with no room left the popup still gets 80dp.
        int desiredHeight = RangesKt.coerceAtLeast(popupHeight, minHeight);
        helper.getPopupWindow().setHeight(desiredHeight);

        View decor = helper.activity.getWindow().getDecorView();
        PopupWindowWrapper.showPopupSafely(helper.getPopupWindow(), decor, 0, xOffset, yOffset);
    }
}
