/*
 * Gives typed access to the views of the item_multi_photo_camera_view layout, whose root is a
 * RatioRelativeLayout. inflate builds the tree and hands its root to bind, which can also wrap an
 * existing tree. bind routes every lookup through the required helper, which throws with the full
 * resource name of any absent ID. Four views go to the constructor, and icon, ivImage, iconDelete
 * and border are assigned afterwards.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

import net.soulwolf.widget.ratiolayout.widget.RatioRelativeLayout;

public final class ItemMultiPhotoCameraViewBinding implements ViewBinding {
    @NonNull
    public final RatioRelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final DuImageLoaderView firstImage;
    @NonNull
    public final DuImageLoaderView secondImage;
    @NonNull
    public final DuImageLoaderView thirdImage;

    public ItemMultiPhotoCameraViewBinding(@NonNull RatioRelativeLayout rootView, @NonNull RelativeLayout contentLayout, @NonNull DuImageLoaderView firstImage, @NonNull DuImageLoaderView secondImage, @NonNull DuImageLoaderView thirdImage) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    /** The views MultiPhotoCameraItemView reads, set in bind. */
    @NonNull
    public DuImageLoaderView icon;
    @NonNull
    public DuImageLoaderView ivImage;
    @NonNull
    public DuImageLoaderView iconDelete;
    @NonNull
    public View border;

    @NonNull
    public static ItemMultiPhotoCameraViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params, but attaching is left to addView below.
        // That needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(com.melnetec.seller.R.layout.item_multi_photo_camera_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultiPhotoCameraViewBinding bind(@NonNull View rootView) {
        // Java evaluates the arguments left to right, and each lookup is cast before the next
        // runs. So contentLayout is found and cast first, then firstImage, secondImage and
        // thirdImage. A type mismatch on contentLayout throws ClassCastException before firstImage
        // is even looked up.
        ItemMultiPhotoCameraViewBinding binding = new ItemMultiPhotoCameraViewBinding((RatioRelativeLayout) rootView,
                (RelativeLayout) required(rootView, com.melnetec.seller.R.id.contentLayout),
                (DuImageLoaderView) required(rootView, com.melnetec.seller.R.id.firstImage),
                (DuImageLoaderView) required(rootView, com.melnetec.seller.R.id.secondImage),
                (DuImageLoaderView) required(rootView, com.melnetec.seller.R.id.thirdImage));
        // The four fields assigned here stay null until these lines run. A binding made only
        // through the constructor lacks them.
        binding.icon = (DuImageLoaderView) required(rootView, com.melnetec.seller.R.id.icon);
        binding.ivImage = (DuImageLoaderView) required(rootView, com.melnetec.seller.R.id.ivImage);
        binding.iconDelete = (DuImageLoaderView) required(rootView, com.melnetec.seller.R.id.iconDelete);
        binding.border = required(rootView, com.melnetec.seller.R.id.border);
        return binding;
    }

    /**
     * Searches under rootView, not rootView itself. A null result becomes NullPointerException
     * whose message carries the name from getResourceName, in the form package:id/entry, rather
     * than a bare number.
     */
    private static View required(View rootView, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
