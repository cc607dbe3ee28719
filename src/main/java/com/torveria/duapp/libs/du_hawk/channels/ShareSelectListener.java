package com.torveria.duapp.libs.du_hawk.channels;

import app.channel.MethodChannel;
import app.channel.MethodResultImpl;

import com.torveria.duapp.modules.share.CommonShareDialog;
import com.torveria.duapp.modules.share.OnShareItemListener;

import org.jetbrains.annotations.NotNull;

/**
 * Completes a pending method-channel call with the share type for the item the user picked in a
 * CommonShareDialog, then closes the dialog.
 */
public final class ShareSelectListener implements OnShareItemListener {
    public final MethodChannel.MethodResult callback;
    public final ShareChannel channel;

    public ShareSelectListener(MethodResultImpl callback, ShareChannel channel) {
        this.callback = callback;
        this.channel = channel;
    }

    @Override
    public final void onShareItemSelected(int position, @NotNull CommonShareDialog dialog) {
        Integer shareChannelType = channel.toShareChannelType(position);
        ((MethodResultImpl) callback).success(shareChannelType);
        dialog.dismiss();
    }
}
