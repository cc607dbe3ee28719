/*
 * Dispatches clicks for four unrelated targets by clickType. A value of 0 forwards to an
 * AppUpdateDownloadDialog's positive listener, 1 crops and takes a picture in an
 * FsIdCardCameraActivity, and 2 selects and clicks a LevelCategoryModel. Any other value dismisses
 * a MallExpressListDialog. Because target is an Object, a mismatch between target and clickType
 * only shows up as a ClassCastException at click time. Each branch then reports the click to
 * Sensors Data.
 */
package com.torveria.duapp.common.helper.update.dialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.express.MallExpressListDialog;
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardCameraActivity;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.LevelCategoryModel;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SelectCategoryItemView;

public final class MultiCaseClickListener implements View.OnClickListener {
    public final Object target;
    public final int clickType;

    public MultiCaseClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                AppUpdateDownloadDialog dialog = (AppUpdateDownloadDialog) target;
                View.OnClickListener positiveListener = dialog.positiveListener;
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 1: {
                FsIdCardCameraActivity activity = (FsIdCardCameraActivity) target;
                // Without a camera view nothing is captured, but the click is still tracked.
                if (activity.cameraView != null) {
                    // The crop area from borderImage is set before takePicture is called, so it is
                    // already in place for that capture.
                    activity.cameraView.setCropAreaByRefView(activity.borderImage);
                    activity.cameraView.takePicture();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            case 2: {
                // Selection runs only when the view is not already selected, so a repeat click on
                // a selected item fires no select callback. The click callback below runs on every
                // click either way.
                if (!v.isSelected()) {
                    LevelCategoryModel model = (LevelCategoryModel) target;
                    model.setSelected(Boolean.TRUE);

                    SelectCategoryItemView.OnCategorySelectListener listener = model.getOnItemSelectListener();
                    if (listener != null) {
                        listener.onCategorySelect(model);
                    }
                }

                LevelCategoryModel model = (LevelCategoryModel) target;
                SelectCategoryItemView.OnCategoryClickListener listener = model.getOnItemClickListener();
                if (listener != null) {
                    listener.onCategoryClick(model);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
            default: {
                MallExpressListDialog dialog = (MallExpressListDialog) target;

                dialog.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            }
        }
    }
}
