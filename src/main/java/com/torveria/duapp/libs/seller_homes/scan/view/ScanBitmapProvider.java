/*
 * Supplies the fragment's current camera preview frame as a Bitmap when asked, for the live scan
 * path that passes this provider to parseScanResult.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import android.graphics.Bitmap;

import com.torveria.duapp.libs.seller_homes.databinding.FragmentDuScanCodeBinding;

import org.jetbrains.annotations.Nullable;

public final class ScanBitmapProvider implements DuScanCodeFragmentImpl.BitmapProvider {
    public final DuScanCodeFragmentImpl fragment;

    public ScanBitmapProvider(DuScanCodeFragmentImpl duScanCodeFragmentImpl) {
        this.fragment = duScanCodeFragmentImpl;
    }

    @Override // com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeFragmentImpl.BitmapProvider
    @Nullable
    public final Bitmap getBitmap() {
        FragmentDuScanCodeBinding fragmentDuScanCodeBinding = this.fragment.binding;
        if (fragmentDuScanCodeBinding == null) {
            fragmentDuScanCodeBinding = null;
        }
        // The frame is read when the method is called, not when the provider is created, and the
        // result may be null, as the annotation shows.
        return fragmentDuScanCodeBinding.previewView.getBitmap();
    }
}
