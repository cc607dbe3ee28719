/*
 * Runnable with two jobs, chosen by kind. Kind 0 is posted by ReasonSelectListener when the soft
 * keyboard opens, with the keyboard height as offset; it scrolls the unsign-reason list for each
 * checked reason that has a text field. Any other kind forwards offset to
 * VideoExportImpl.notifyRenderError. The target field holds the matching activity or exporter.
 */
package com.torveria.duapp.modules.pay.ui;

import android.view.View;
import android.view.ViewGroup;

import com.torveria.duapp.common.component.module.AbsModuleView;
import com.torveria.duapp.modules.pay.model.AliUnSignReason;
import com.torveria.duapp.modules.pay.view.unsignpassfree.AliUnSignPassFreeReasonView;
import com.torveria.media.export.VideoExportImpl;

public final class ReasonScrollTask implements Runnable {
    /**
     * Kind 0 requires target to be an AliPasswordFreeUnSignReasonActivity; any other kind requires
     * a VideoExportImpl.
     */
    public final int kind;
    public final Object target;
    /**
     * For kind 0 this is the keyboard height in pixels; for the other kind it is passed to
     * notifyRenderError unchanged.
     */
    public final int offset;

    public ReasonScrollTask(int offset, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AliPasswordFreeUnSignReasonActivity activity = (AliPasswordFreeUnSignReasonActivity) this.target;
                try {
                    ViewGroup reasonList = activity.binding.reasonList;
                    int childCount = reasonList.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = reasonList.getChildAt(i);
                        if (!(childAt instanceof AliUnSignPassFreeReasonView)) {
                            continue;
                        }
                        AbsModuleView moduleView = (AliUnSignPassFreeReasonView) childAt;
                        AliUnSignReason data = (AliUnSignReason) moduleView.getData();
                        // Children that are not reason views, have no data, or do not support text
                        // are skipped; of the rest, only checked ones cause a scroll.
                        if (data == null || !data.isSupportText()) {
                            continue;
                        }
                        AliUnSignReason checkedData = (AliUnSignReason) moduleView.getData();
                        if (checkedData == null || !checkedData.isCheck()) {
                            continue;
                        }
                        // Scroll the checked reason that has a text field so it stays above the given offset
                        int distance = activity.binding.reasonList.getBottom()
                                - ((AliUnSignPassFreeReasonView) childAt).getBottom() - this.offset;
                        // With a list bottom of 1000, a child bottom of 700 and an offset of 400,
                        // distance is 1000 - 700 - 400 = -100, so the list scrolls by +100; a
                        // positive distance scrolls the other way. Each matching child adds its
                        // own scroll.
                        activity.binding.reasonList.scrollBy(0, -distance);
                    }
                } catch (Exception e) {
                    // Any exception, such as a failed cast, is printed and swallowed, so the
                    // posted task ends quietly instead of propagating.
                    e.printStackTrace();
                }
                return;
            }
            default:
                VideoExportImpl.notifyRenderError((VideoExportImpl) this.target, this.offset);
                return;
        }
    }
}
