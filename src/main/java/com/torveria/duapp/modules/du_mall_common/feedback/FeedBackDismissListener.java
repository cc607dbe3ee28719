/*
 * Closes a feedback dialog on a button press after logging a click event with fixed tracking
 * codes. Which button was pressed is not checked.
 */
package com.torveria.duapp.modules.du_mall_common.feedback;

import com.afollestad.materialdialogs.MaterialDialog;

import tracking.DataStatistics;

public final class FeedBackDismissListener implements ProductFeedBackMoreItemView.FeedBackItemListener, MaterialDialog.SingleButtonCallback {

    @Override
    public void onClick(MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction which) {
        DataStatistics.trackClick("100101", "1", null);
        materialDialog.dismiss();
    }
}
