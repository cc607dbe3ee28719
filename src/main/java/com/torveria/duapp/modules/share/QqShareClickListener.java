package com.torveria.duapp.modules.share;

import android.view.View;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

/**
 * Shares the given text as a web URL to QQ, closes the dialog, then reports the click to
 * analytics (the QQ row of ShareDwCodeDialog, beside SinaShareClickListener).
 */
public final class QqShareClickListener implements View.OnClickListener {
    public final ShareDwCodeDialog dialog;
    public final String text;

    public QqShareClickListener(ShareDwCodeDialog dialog, String text) {
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        ShareParams shareHelper = new ShareParams();
        shareHelper.webUrl = text;
        ShareController controller = ShareController.create(dialog.getActivity());
        controller.request = shareHelper;
        controller.share(SHARE_MEDIA.QQ);
        dialog.dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
