/*
 * Inflates and binds a scan cover layout whose ConstraintLayout root holds a multi-code scan image
 * view and a frame container. inflate builds the view tree, attaches it to a parent if asked, and
 * returns a binding whose fields point into that tree.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.seller_homes.R;
import com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeMultiCodeScanImageView;

public final class ViewDuScanCodeMultiCheckCoverBinding implements ViewBinding {
    @NonNull
    public final FrameLayout coverContainer;
    @NonNull
    public final DuScanCodeMultiCodeScanImageView scanImageView;
    @NonNull
    public final ConstraintLayout rootView;

    /** The picture view under its layout id, duScanCodeMultiCodeCheckPic. */
    @NonNull
    public final DuScanCodeMultiCodeScanImageView duScanCodeMultiCodeCheckPic;

    public ViewDuScanCodeMultiCheckCoverBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull DuScanCodeMultiCodeScanImageView scanImageView,
                                                @NonNull FrameLayout coverContainer) {
        this.rootView = rootView;
        this.scanImageView = scanImageView;
        this.coverContainer = coverContainer;
        // This is the same object as scanImageView, so either field reaches the one view.
        this.duScanCodeMultiCodeCheckPic = scanImageView;
    }

    @NonNull
    public static ViewDuScanCodeMultiCheckCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params for
        // that parent without adding the view yet.
        View root = inflater.inflate(R.layout.view_du_scan_code_multi_check_cover, parent, false);
        // The view is attached only when the flag is set and a parent exists; with a null parent
        // the flag has no effect, and the caller must add getRoot itself.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ViewDuScanCodeMultiCheckCoverBinding((ConstraintLayout) root,
                root.findViewById(R.id.duScanCodeMultiCodeCheckPic),
                root.findViewById(R.id.coverContainer));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
