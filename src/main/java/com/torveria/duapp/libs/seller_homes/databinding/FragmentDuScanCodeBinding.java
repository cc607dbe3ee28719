/*
 * Binds the fragment_du_scan_code layout. Each child view is exposed under two names: a
 * descriptive field, and a field named after its layout id. inflate builds the layout and attaches
 * it on request, then bind looks up ten children by id and passes them to the constructor in id
 * order. getRoot returns the root FrameLayout, frameRoot, not the child named rootLayout.
 */
package com.torveria.duapp.libs.seller_homes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.seller_homes.R;
import com.torveria.duapp.libs.seller_homes.scan.view.DuScanMultiScanCoverView;

public final class FragmentDuScanCodeBinding implements ViewBinding {
    /**
     * frameRoot is the inflated root itself; it is not found by id.
     */
    @NonNull
    public final FrameLayout frameRoot;
    @NonNull
    public final DuScanMultiScanCoverView coverView;
    @NonNull
    public final DuImageLoaderView imageView;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final IconFontTextView iconText;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView hintText;
    /**
     * titleText is the tvCertScanSubHint view, not a separate title.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;

    /*
     * The same views under the ids of layout fragment_du_scan_code, which the fragment uses. The
     * constructor takes them in the order of those ids.
     */
    @NonNull
    public final DuScanMultiScanCoverView coverDuScanCodeMultiCheckPicView;
    @NonNull
    public final DuImageLoaderView ivCertMask;
    @NonNull
    public final ImageView ivLight;
    @NonNull
    public final IconFontTextView ivPhoto;
    @NonNull
    public final ConstraintLayout lytScanFrame;
    @NonNull
    public final PreviewView preview;
    /**
     * rootLayout is the child view with the rootLayout id, the same object as bottomLayout, and is
     * not what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvCertScanHint;
    @NonNull
    public final TextView tvCertScanSubHint;
    @NonNull
    public final TextView tvScanHint;

    /**
     * Parameter order matches the id order in bind. Several parameters share a type: two
     * ConstraintLayouts and three TextViews. A swap there compiles but crosses both field sets.
     */
    public FragmentDuScanCodeBinding(@NonNull FrameLayout rootFrameLayout,
                                     @NonNull DuScanMultiScanCoverView coverView,
                                     @NonNull DuImageLoaderView imageLoaderView,
                                     @NonNull ImageView imageView,
                                     @NonNull IconFontTextView iconFontTextView,
                                     @NonNull ConstraintLayout topLayout,
                                     @NonNull PreviewView previewView,
                                     @NonNull ConstraintLayout bottomLayout,
                                     @NonNull TextView hintTextView,
                                     @NonNull TextView titleTextView,
                                     @NonNull TextView tipTextView) {
        this.frameRoot = rootFrameLayout;
        this.coverView = coverView;
        this.imageView = imageLoaderView;
        this.thumbnailImage = imageView;
        this.iconText = iconFontTextView;
        this.topLayout = topLayout;
        this.previewView = previewView;
        this.bottomLayout = bottomLayout;
        this.hintText = hintTextView;
        this.titleText = titleTextView;
        this.tipText = tipTextView;
        // The id-named set is assigned from the same parameters as the descriptive set, so each
        // pair refers to one view. Changing one assignment without its partner would make the two
        // names refer to different views.
        this.coverDuScanCodeMultiCheckPicView = coverView;
        this.ivCertMask = imageLoaderView;
        this.ivLight = imageView;
        this.ivPhoto = iconFontTextView;
        this.lytScanFrame = topLayout;
        this.preview = previewView;
        this.rootLayout = bottomLayout;
        this.tvCertScanHint = hintTextView;
        this.tvCertScanSubHint = titleTextView;
        this.tvScanHint = tipTextView;
    }

    @NonNull
    public static FragmentDuScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so it keeps the parent's layout parameters. It is
        // added only when attachToParent is true and the parent is not null.
        View root = inflater.inflate(R.layout.fragment_du_scan_code, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDuScanCodeBinding bind(@NonNull View root) {
        // The root must be a FrameLayout. The ids are listed in the constructor's order, for
        // example rootLayout in eighth place fills bottomLayout.
        return new FragmentDuScanCodeBinding((FrameLayout) root,
                root.findViewById(R.id.coverDuScanCodeMultiCheckPicView),
                root.findViewById(R.id.ivCertMask),
                root.findViewById(R.id.ivLight),
                root.findViewById(R.id.ivPhoto),
                root.findViewById(R.id.lytScanFrame),
                root.findViewById(R.id.preview),
                root.findViewById(R.id.rootLayout),
                root.findViewById(R.id.tvCertScanHint),
                root.findViewById(R.id.tvCertScanSubHint),
                root.findViewById(R.id.tvScanHint));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.frameRoot;
    }
}
