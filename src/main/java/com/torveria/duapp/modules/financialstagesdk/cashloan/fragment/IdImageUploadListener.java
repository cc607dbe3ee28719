/*
 * Reacts to results from the ID image picker for the ID auth fragment. A status call clears the
 * stored upload key for one side of the card and refreshes the submit state. A failure call with a
 * non-empty image path shows a loading dialog and starts an upload of that image. The upload's
 * outcome goes to a callback built with the side and the path.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.fragment;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.modules.financialstagesdk.upload.helper.FsUploadIdImageHelper;
import ui.callback.ResultCallback;

import org.jetbrains.annotations.Nullable;

public final class IdImageUploadListener implements ResultCallback {
    public final ClConsumerIdAuthFragment fragment;

    public IdImageUploadListener(ClConsumerIdAuthFragment clConsumerIdAuthFragment) {
        this.fragment = clConsumerIdAuthFragment;
    }

    @Override // ui.callback.ResultCallback
    public final void onStatus(int side) {
        ClConsumerIdAuthFragment clConsumerIdAuthFragment = this.fragment;
        // clear the image of the given side, then refresh the page state
        if (side != 0) {
            clConsumerIdAuthFragment.setOcrBackOssKey(null);
        } else {
            clConsumerIdAuthFragment.setOcrFrontOssKey(null);
        }
        clConsumerIdAuthFragment.refreshSubmitState();
    }

    @Override // ui.callback.ResultCallback
    public final void onFailure(int side, @Nullable String url) {
        // A null or empty path starts no upload and leaves the fragment's dialog field unchanged.
        if (url != null && url.length() != 0) {
            ClConsumerIdAuthFragment clConsumerIdAuthFragment = this.fragment;
            // The new dialog is stored in the fragment's field, replacing any dialog held there
            // before.
            clConsumerIdAuthFragment.commonDialog = CommonDialogs.showDefaultLoading(clConsumerIdAuthFragment.getActivity());
            IdImageUploadCallback callback = new IdImageUploadCallback(clConsumerIdAuthFragment, side, url);
            new FsUploadIdImageHelper(clConsumerIdAuthFragment.getActivity(), clConsumerIdAuthFragment, callback).uploadIdImage(url);
        }
    }
}
