/*
 * Click handler for a warning tip. When the tip model has both a non-empty dialog title and
 * non-empty content, it opens a mall dialog with that title and content and a confirm-button text
 * taken from resources. The click is reported to analytics whether or not a dialog opens.
 */
package com.torveria.duapp.modules.du_mall_common.order.view;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel;
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType;
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory;
import com.torveria.duapp.modules.du_mall_common.order.model.WarningTipModel;

public final class WarningTipClickListener implements View.OnClickListener {
    public final WarningTipView tipView;
    public final WarningTipModel tipModel;

    public WarningTipClickListener(WarningTipView warningTipView, WarningTipModel warningTipModel) {
        this.tipView = warningTipView;
        this.tipModel = warningTipModel;
    }

    @Override
    public final void onClick(View view) {
        WarningTipView warningTipView = this.tipView;
        WarningTipModel warningTipModel = this.tipModel;
        String dialogTitle = warningTipModel.getDialogTitle();
        // only show the dialog when both title and content are present
        if (dialogTitle != null && dialogTitle.length() != 0) {
            String dialogContent = warningTipModel.getDialogContent();
            if (dialogContent != null && dialogContent.length() != 0) {
                Context context = warningTipView.getContext();
                String title = warningTipModel.getDialogTitle();
                // The getters are called again here, so these null fallbacks cover the values read
                // now rather than the ones checked above.
                String safeTitle = title == null ? "" : title;
                String content = warningTipModel.getDialogContent();
                String safeContent = content == null ? "" : content;
                String confirmText = warningTipView.getContext().getString(2131755512);
                // The arguments are positional, and most are nulls or flags defined by
                // MallDialogBasicModel's constructor, so any change must follow its exact
                // parameter order.
                MallDialogFactory.showDialog(context,
                        new MallDialogBasicModel(safeTitle, safeContent, Boolean.FALSE, 3, null, null, null, null, null, confirmText, null, null, null,
                        null, Boolean.TRUE, true, MallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag", null, 1000L, null, null,
                        false, true, null, false, false, false, false, false));
            }
        }
        // Runs even when no dialog is shown, so every tap is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
