/*
 * Shows a custom toast telling the seller they have joined an activity. It inflates a toast layout
 * with the application context, loads a success icon into img_toast and sets a fixed title text.
 * It then posts a ViewRunnable holding the layout to the main handler from ToastUtils.
 */
package com.torveria.duapp.modules.du_mall_common.seller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.host.HostConfig;

import com.melnetec.seller.R;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.common.utils.ViewRunnable;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;

public final class ActivityJoinedToast {
    public static void show(Context context) {
        // The icon address is the apk host from HostConfig followed by a fixed resource path.
        String url = HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/app/du_mall_seller/bid_icon_toast_success.png";
        View layout = LayoutInflater.from(context.getApplicationContext()).inflate(2131493816, null);
        DuImageLoaderView loaderView = (DuImageLoaderView)layout.findViewById(R.id.img_toast);
        // Each view is looked up by id and skipped when missing, so a layout without the image or
        // the title still produces a toast.
        if (loaderView != null) {
            DuDrawableOptions opt = loaderView.loadUrl(url);
            if (opt != null) {
                opt.bindView();
            }
        }

        TextView tvTitle = (TextView)layout.findViewById(R.id.img_toast_title);
        if (tvTitle != null) {
            tvTitle.setText("已参与活动");
        }

        context.getApplicationContext();
        // Display is handed to ToastUtils' main handler rather than done directly on the calling
        // thread.
        ToastUtils.getMainHandler().post(new ViewRunnable(0, layout));
    }
}
