package com.torveria.duapp.modules.du_mall_common.feedback;

import com.afollestad.materialdialogs.MaterialDialog;

import tracking.DataStatistics;

public final class FeedBackDismissListener implements ProductFeedBackMoreItemView.FeedBackItemListener, MaterialDialog.c_2 {

    @Override
    public void b(MaterialDialog materialDialog) {
        // The click is recorded before the dialog closes, so every dismissal through this path is
        // tracked.
        DataStatistics.trackClick("100101", "1", null);
        materialDialog.dismiss();
    }
}
