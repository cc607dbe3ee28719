/*
 * Click handler that shares the given text to Sina Weibo as a web URL. It stores the text in a new
 * ShareParams, gives that to a ShareController created for the dialog's activity and starts the
 * SINA share. Then it closes the dialog and records the click.
 */
package com.torveria.duapp.modules.share;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

public final class SinaShareClickListener implements View.OnClickListener {
    public final ShareDwCodeDialog dialog;
    public final String text;

    public SinaShareClickListener(ShareDwCodeDialog dialog, String text) {
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        int flag = ShareDwCodeDialog.DEFAULT_CODE;
        // All other ShareParams fields keep their defaults, so the share has no title, summary or
        // image.
        ShareParams shareHelper = new ShareParams();
        shareHelper.webUrl = text;
        ShareDwCodeDialog dialog = this.dialog;
        ShareController controller = ShareController.create(dialog.getActivity());
        controller.request = shareHelper;
        controller.share(SHARE_MEDIA.SINA);
        dialog.dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
