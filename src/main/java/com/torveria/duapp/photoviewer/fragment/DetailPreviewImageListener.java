package com.torveria.duapp.photoviewer.fragment;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhoto2Binding;

/**
 * Network-image callback that hands the URL to the fragment's photo loader.
 */
public final class DetailPreviewImageListener implements SubsamplingScaleImageView.h_2 {
    public final CommunityPhotoItemFragment fragment;

    public DetailPreviewImageListener(CommunityPhotoItemFragment communityPhotoItemFragment) {
        this.fragment = communityPhotoItemFragment;
    }

    @Override
    public final void a(String str) {
        int i = CommunityPhotoItemFragment.DEFAULT_TYPE;
        CommunityPhotoItemFragment fragment = this.fragment;
        if (fragment.isFragmentAlive()) {
            PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding = fragment.binding;
            if (photoviewerFragmentPhoto2Binding == null) {
                photoviewerFragmentPhoto2Binding = null;
            }
            // The listener is removed before loading, so one registration starts at most one load.
            photoviewerFragmentPhoto2Binding.scaleImageView.setNetworkImageListener(null);
            CommunityPhotoItemFragment$initDetailPreview$1$1 communityPhotoItemFragment$initDetailPreview$1$1 = new CommunityPhotoItemFragment$initDetailPreview$1$1(fragment);
            CommunityPhotoItemFragment$initDetailPreview$1$2 communityPhotoItemFragment$initDetailPreview$1$2 = new CommunityPhotoItemFragment$initDetailPreview$1$2(fragment);
            fragment.photoLoader.load(str, communityPhotoItemFragment$initDetailPreview$1$1, communityPhotoItemFragment$initDetailPreview$1$2);
        }
    }
}
