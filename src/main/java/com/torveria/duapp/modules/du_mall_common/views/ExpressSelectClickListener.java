/*
 * One click listener shared by two unrelated targets, chosen by kind. Kind 0 treats the target as
 * a MallExpressSelectView and clears its express-number input. Any other kind treats the target as
 * an FsAutoStageRecordListActivity and runs its back-press handling. Both paths then report the
 * click to SensorsData.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.view.KeyEvent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutExpressSelectViewBinding;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAutoStageRecordListActivity;

public final class ExpressSelectClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and must match the runtime type of target, because each branch
     * casts target without checking; a mismatch throws ClassCastException.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public ExpressSelectClickListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onClick(View v) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0:
                MallExpressSelectView view = (MallExpressSelectView) callback;
                LayoutExpressSelectViewBinding binding = view.binding;
                if (binding == null) {
                    binding = null;
                }
                // Clears the text, then hides the clear icon and the warning (8 is View.GONE),
                // which leaves the field in its empty state.
                binding.etExpressNo.setText("");
                LayoutExpressSelectViewBinding binding2 = view.binding;
                (binding2 == null ? null : binding2).ivClear.setVisibility(8);
                (binding2 != null ? binding2 : null).tvExpressWarn.setVisibility(8);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;

            default:
                int pageStart = FsAutoStageRecordListActivity.PAGE_START;
                ((FsAutoStageRecordListActivity) callback).onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
        }
    }

}
