/*
 * Handles taps on the close button. While the category panel is open, a tap only collapses it.
 * Otherwise it reports a block-click event and finishes the host activity.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.util.ArrayMap;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;
import app.imagepicker.util.ImagePickerSensor;

class ImagePickerFragment$1 implements View.OnClickListener {
    public final ImagePickerFragment fragment;

    public ImagePickerFragment$1(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        ImagePickerFragment fragment = this.fragment;
        // An open category panel takes priority, so the tap closes the panel instead of leaving
        // the picker.
        if (fragment.categoryView.getVisibility() == View.VISIBLE) {
            Animator arrowAnimator = fragment.arrowAnimator;
            // A tap during a running arrow rotation is ignored so that two rotations never
            // overlap. The click is still reported to the tracker before returning.
            if (arrowAnimator != null && arrowAnimator.isRunning()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Turns the arrow from 180 to 360 degrees, the mirror of the 0-to-180 turn that
            // toggleCategoryPanel uses when opening.
            fragment.animateArrow(180, 360);
            fragment.categoryView.slideOut();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Event parameters start with fixed page and block identifiers. The scene and extra report
        // data then come from the shared SelectionSpec singleton.
        ArrayMap arrayMap = ViewHelper.createArrayMap(8,
                "current_page", "2259",
                "block_type", "799"
        );
        arrayMap.put("source_scene", SelectionSpec.getInstance().sourceScene);
        ImagePickerSensor.putJsonParams(arrayMap, SelectionSpec.getInstance().reportData);
        ImagePickerSensor.trackEvent(arrayMap, "common_pircture_select_block_click");
        // getActivity() returns null once the fragment is detached, and then finishing is skipped.
        if (fragment.getActivity() != null) {
            Activity activity = fragment.getActivity();
            ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragment$1",
                    "onClick");
            activity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
