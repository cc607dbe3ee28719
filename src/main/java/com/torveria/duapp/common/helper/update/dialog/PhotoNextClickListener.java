/*
 * Handles a forward action for two targets by clickType. A value of 0 forwards the click to an
 * AppUpdateReminderDialog's positive listener. Any other value moves a ScalePhotoDialogFragment's
 * pager ahead by one page. Both cases report the click to Sensors Data.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.photoviewer.scaleView.ScalePhotoDialogFragment;

public final class PhotoNextClickListener implements View.OnClickListener {
    public final View.OnCreateContextMenuListener listener;
    public final int clickType;

    public PhotoNextClickListener(View.OnCreateContextMenuListener listener, int clickType) {
        this.clickType = clickType;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                AppUpdateReminderDialog dialog = (AppUpdateReminderDialog) listener;
                View.OnClickListener positiveClickListener = dialog.positiveClickListener;
                if (positiveClickListener != null) {
                    positiveClickListener.onClick(v);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: {
                ScalePhotoDialogFragment fragment = (ScalePhotoDialogFragment) listener;
                // Advances only below the last index. With 5 items, page 3 goes to 4 and page 4
                // stays. An empty list never moves, because size − 1 is −1.
                if (fragment.getCurrentPage() < fragment.getItemDataList().size() - 1) {
                    fragment.binding.pvPhotoViewPager.setCurrentItem(fragment.getCurrentPage() + 1);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}
