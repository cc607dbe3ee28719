/*
 * Reacts to the ID image picker for the identity page. onStatus clears the stored upload key for
 * one side, and onFailure with a file path starts a new upload of that image. Side 0 means the
 * front image and any other value the back. The upload shows a loading dialog kept on the
 * fragment, and IdentityAuthUploadCallback receives that upload's side and path.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import android.view.View;

import com.torveria.duapp.modules.financialstagesdk.databinding.FragmentFsStageIdentityAuthBinding;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.modules.financialstagesdk.upload.helper.FsUploadIdImageHelper;

import org.jetbrains.annotations.Nullable;

import ui.callback.ResultCallback;

public final class UploadImageListener implements ResultCallback {
    public final IdentityAuthFragment fragment;

    public UploadImageListener(IdentityAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatus(int side) {
        IdentityAuthFragment fragment = this.fragment;
        if (side != 0) {
            fragment.setOcrBackOssKey(null);
        } else {
            fragment.setOcrFrontOssKey(null);
        }
        // After the key is cleared, the upload tip is hidden and the submit check runs again, so
        // the button reflects the missing image.
        FragmentFsStageIdentityAuthBinding binding = fragment.binding;
        binding.uploadTipView.setVisibility(View.GONE);
        fragment.updateSubmitEnabled();
    }

    @Override
    public void onFailure(int side, @Nullable String path) {
        // A null or empty path does nothing, so no dialog or upload starts.
        if (path != null && !path.isEmpty()) {
            IdentityAuthFragment fragment = this.fragment;
            fragment.commonDialog = CommonDialogs.showDefaultLoading(fragment.getActivity());
            new FsUploadIdImageHelper(fragment.getActivity(), fragment, new IdentityAuthUploadCallback(fragment, side, path)).uploadIdImage(path);
        }
    }
}
