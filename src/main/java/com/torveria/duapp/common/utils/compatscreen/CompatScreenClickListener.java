/*
 * Click listener whose mode picks the behaviour and fixes how holder and data are cast: mode 0
 * treats holder as a CompatScreenContainerView and data as a Context, and any other mode treats
 * holder as a MiniReactFragment and data as a View. Each click, whatever the mode, is reported to
 * SensorsDataAutoTrackHelper after the switch.
 */
package com.torveria.duapp.common.utils.compatscreen;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import android.app.Activity;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.rn.mini.MiniExtendSettingClickListener;
import com.torveria.duapp.modules.rn.mini.MiniReactFragment;

public final class CompatScreenClickListener implements View.OnClickListener {

    public final int mode;
    public final Object holder, data;

    public CompatScreenClickListener(int mode, Object holder, Object data) {
        this.mode = mode;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CompatScreenContainerView host = (CompatScreenContainerView) holder;
                final CompatScreenCallback backPressListener = host.getBackPressListener();
                // A registered back-press listener comes first. Only when there is none does the
                // activity found from the context get a back press, and nothing happens if no
                // activity is found.
                if (backPressListener != null) {
                    backPressListener.onClose();
                } else {
                    final Context context = (Context) data;
                    final Activity activity = ViewExtensionsKt.findActivity(context);
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            default: {
                final MiniReactFragment host = (MiniReactFragment) holder;
                final View view2 = (View) data;

                String[] items = {"关闭上方调试按钮", "关闭调试模式", "设置远程地址"};
                // Clicks on the three list items go to MiniExtendSettingClickListener, which gets
                // the same view and fragment.
                new AlertDialog.Builder(host.getActivity())
                        .setItems(items, new MiniExtendSettingClickListener(view2, host))
                        .show();
                break;
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
