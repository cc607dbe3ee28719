/*
 * Binds a share dialog layout under a ConstraintLayout: a background view, two dividers, a cancel
 * text, three circle views and three platform views. bind finds each child by id inside one
 * labeled block. The shared id variable holds the id being looked up, so a break leaves it naming
 * the missing view for the exception after the block. The constructor stores what bind found, and
 * getRoot returns the root.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_common.photo.view.PdShareCircleView;
import com.torveria.duapp.modules.du_mall_common.photo.view.PdSharePlatformView;

public final class LayoutPdShareDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View bgPlatformView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final PdShareCircleView copyCircleView;

    @NonNull
    public final View divider1View;

    @NonNull
    public final View divider2View;

    @NonNull
    public final PdSharePlatformView qqPlatformView;

    @NonNull
    public final PdShareCircleView saveCircleView;

    @NonNull
    public final PdShareCircleView similarCircleView;

    @NonNull
    public final PdSharePlatformView wechatCirclePlatformView;

    @NonNull
    public final PdSharePlatformView wechatPlatformView;

    /**
     * Same-typed parameters are easy to mix up: three plain Views, then cancel text, copy circle,
     * qq platform, save circle, similar circle, wechat platform and wechat circle platform.
     * Swapping two of one type compiles but stores the wrong views.
     */
    public LayoutPdShareDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bgPlatformView, @NonNull View divider1View, @NonNull View divider2View,
            @NonNull TextView cancelText, @NonNull PdShareCircleView copyCircleView,
            @NonNull PdSharePlatformView qqPlatformView, @NonNull PdShareCircleView saveCircleView,
            @NonNull PdShareCircleView similarCircleView,
            @NonNull PdSharePlatformView wechatPlatformView,
            @NonNull PdSharePlatformView wechatCirclePlatformView) {
        this.rootLayout = rootView;
        this.bgPlatformView = bgPlatformView;
        this.divider1View = divider1View;
        this.divider2View = divider2View;
        this.cancelText = cancelText;
        this.copyCircleView = copyCircleView;
        this.qqPlatformView = qqPlatformView;
        this.saveCircleView = saveCircleView;
        this.similarCircleView = similarCircleView;
        this.wechatPlatformView = wechatPlatformView;
        this.wechatCirclePlatformView = wechatCirclePlatformView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPdShareDialogBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after any break it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.bgPlatform;
            View bgPlatformView = ViewBindings.findChildViewById(rootView, id);
            if (bgPlatformView == null) {
                // Leaving the block skips the remaining lookups and the return, so control reaches
                // the throw with id still set.
                break missingId;
            }

            id = R.id.divider1;
            View divider1View = ViewBindings.findChildViewById(rootView, id);
            if (divider1View == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2View = ViewBindings.findChildViewById(rootView, id);
            if (divider2View == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            // findChildViewById is generic, so this assignment casts to TextView and throws
            // ClassCastException at once if the view found has another type.
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // Example: if viewCopy is absent, the four lookups above succeed and id is
            // R.id.viewCopy when the break runs. The message then ends with that id's full
            // resource name.
            id = R.id.viewCopy;
            PdShareCircleView copyCircleView = ViewBindings.findChildViewById(rootView, id);
            if (copyCircleView == null) {
                break missingId;
            }

            id = R.id.viewQq;
            PdSharePlatformView qqPlatformView = ViewBindings.findChildViewById(rootView, id);
            if (qqPlatformView == null) {
                break missingId;
            }

            id = R.id.viewSave;
            PdShareCircleView saveCircleView = ViewBindings.findChildViewById(rootView, id);
            if (saveCircleView == null) {
                break missingId;
            }

            id = R.id.viewSimilar;
            PdShareCircleView similarCircleView = ViewBindings.findChildViewById(rootView, id);
            if (similarCircleView == null) {
                break missingId;
            }

            id = R.id.viewWechat;
            PdSharePlatformView wechatPlatformView = ViewBindings.findChildViewById(rootView, id);
            if (wechatPlatformView == null) {
                break missingId;
            }

            id = R.id.viewWechatCircle;
            PdSharePlatformView wechatCirclePlatformView = ViewBindings.findChildViewById(rootView, id);
            if (wechatCirclePlatformView == null) {
                break missingId;
            }

            // The root is cast here, after every child is found, so a root that is not a
            // ConstraintLayout throws ClassCastException only when all ten children exist.
            return new LayoutPdShareDialogBinding((ConstraintLayout) rootView, bgPlatformView,
                    divider1View, divider2View, cancelText, copyCircleView, qqPlatformView,
                    saveCircleView, similarCircleView, wechatPlatformView,
                    wechatCirclePlatformView);
        }
        // Reached only through a break; getResourceName gives the full package, type and entry
        // name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
