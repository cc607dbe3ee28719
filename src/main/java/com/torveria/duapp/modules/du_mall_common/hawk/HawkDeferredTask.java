/*
 * Runs one of two queued UI actions chosen by kind: 0 hands a MallHawkModuleModel to the view's
 * bind-data listener, and any other value loads a File into a photo fragment's scaling image view.
 * The first constructor object is the target and the second is the data. The photo load is skipped
 * once the fragment is no longer alive.
 */
package com.torveria.duapp.modules.du_mall_common.hawk;

import android.net.Uri;

import com.davemorrissey.labs.subscaleview.ImageSource;

import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhoto2Binding;
import com.torveria.duapp.photoviewer.fragment.CommunityPhotoItemFragment;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HawkDeferredTask implements Runnable {
    public final int kind;
    public final Object data;
    public final Object target;

    public HawkDeferredTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The listener is read when the task runs, not when it is built, so a listener set
                // in between is the one called.
                Function1<? super MallHawkModuleModel, Unit> mHawkBindDataListener = ((MallHawkModuleView) this.target).mHawkBindDataListener;
                if (mHawkBindDataListener != null) {
                    mHawkBindDataListener.invoke((MallHawkModuleModel) this.data);
                }
                return;
            default:
                CommunityPhotoItemFragment communityPhotoItemFragment = (CommunityPhotoItemFragment) this.target;
                Object obj = this.data;
                if (communityPhotoItemFragment.isFragmentAlive()) {
                    PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding = communityPhotoItemFragment.binding;
                    photoviewerFragmentPhoto2Binding.scaleImageView.setImage(ImageSource.uri(Uri.fromFile((File) obj)));
                    return;
                }
                return;
        }
    }
}
