/*
 * Share-dialog listener that runs when the user picks an item. It maps the dialog's share type
 * through ShareChannel.toShareChannelType, returns the mapped value as a success on the stored
 * method result, and then dismisses the dialog.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import com.torveria.duapp.modules.share.CommonShareDialog;
import com.torveria.duapp.modules.share.OnShareItemListener;

import app.channel.MethodChannel;
import app.channel.MethodResultImpl;

import org.jetbrains.annotations.NotNull;

public final class ShareCallback implements OnShareItemListener {

    /**
     * The field is typed as the MethodResult interface but is cast back to MethodResultImpl to
     * call success.
     */
    public final MethodChannel.MethodResult callback;
    public final ShareChannel helper;

    public ShareCallback(MethodResultImpl callback, ShareChannel shareChannel) {
        this.callback = callback;
        this.helper = shareChannel;
    }

    @Override
    public final void onShareItemSelected(int shareType, @NotNull CommonShareDialog it) {

        Integer shareChannelType = helper.toShareChannelType(shareType);
        ((MethodResultImpl) callback).success(shareChannelType);
        it.dismiss();
    }

}
