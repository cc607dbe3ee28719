/*
 * Receives the result of converting a share link to share words for PdShareDialog. It copies to
 * the clipboard either the returned sharing description or, failing that, the original link.
 */
package com.torveria.duapp.modules.du_mall_common.photo;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.model.LinkWordModel;

import api.model.SimpleErrorMsg;

import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class ShareLinkCallback extends ToastErrorCallback {

    public final PdShareDialog dialog;

    public final String link;

    public ShareLinkCallback(PdShareDialog pdShareDialog, String str) {
        super(pdShareDialog);
        this.dialog = pdShareDialog;
        this.link = str;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // On a business error, the raw link is still copied after the base handling.
        this.dialog.copyToClipboard(this.link);
    }

    @Override
    public void onSuccess(Object obj) {
        LinkWordModel linkWordModel = (LinkWordModel) obj;
        super.onSuccess(linkWordModel);
        String sharingDesc = linkWordModel != null ? linkWordModel.getSharingDesc() : null;
        // A null model or a blank description falls back to copying the link.
        if (sharingDesc == null || StringsKt.isBlank(sharingDesc)) {
            this.dialog.copyToClipboard(this.link);
            return;
        }
        // Stored on the dialog so that the next copy action copies it directly instead of
        // converting again.
        this.dialog.copyText = linkWordModel != null ? linkWordModel.getSharingDesc() : null;
        this.dialog.copyToClipboard(linkWordModel != null ? linkWordModel.getSharingDesc() : null);
    }
}
