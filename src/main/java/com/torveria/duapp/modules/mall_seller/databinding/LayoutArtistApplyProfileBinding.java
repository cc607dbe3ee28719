/*
 * Holds the views of one layout: a ConstraintLayout root with two plain View children (topDivider
 * and bottomDivider), an EditText, a FontText and a title TextView. inflate builds the tree
 * detached, adds it to the given parent if asked, and returns bind(root). bind resolves each child
 * by id and throws NullPointerException on the first one not found. It then passes the five
 * children and the cast root to the constructor.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class LayoutArtistApplyProfileBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final EditText editProfile;

    @NonNull
    public final FontText textProfileLength;

    @NonNull
    public final TextView profileTitle;

    /**
     * Stores the given views without checking them. bind is the path that guarantees each argument
     * is non-null.
     */
    public LayoutArtistApplyProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull View topDivider,
            @NonNull View bottomDivider,
            @NonNull EditText editProfile,
            @NonNull FontText textProfileLength,
            @NonNull TextView profileTitle) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.editProfile = editProfile;
        this.textProfileLength = textProfileLength;
        this.profileTitle = profileTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


    @NonNull
    public static LayoutArtistApplyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the inflater uses parent
        // only for LayoutParams. The addView call below does the attaching, exactly once.
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_artist_apply_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutArtistApplyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutArtistApplyProfileBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order. When several ids are missing, the message names only
        // the first: topDivider before bottomDivider, and so on.
        View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.topDivider);
        if (topDivider == null) throw new NullPointerException("Missing required view with ID: topDivider");
        View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomDivider);
        if (bottomDivider == null) throw new NullPointerException("Missing required view with ID: bottomDivider");
        EditText editProfile = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.editProfile);
        if (editProfile == null) throw new NullPointerException("Missing required view with ID: editProfile");
        FontText textProfileLength = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.textProfileLength);
        if (textProfileLength == null) throw new NullPointerException("Missing required view with ID: textProfileLength");
        TextView profileTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.profileTitle);
        if (profileTitle == null) throw new NullPointerException("Missing required view with ID: profileTitle");
        // The root itself is cast, so bind must receive the ConstraintLayout at the top of this
        // layout, not one of its children.
        return new LayoutArtistApplyProfileBinding((ConstraintLayout) rootView, topDivider, bottomDivider, editProfile, textProfileLength, profileTitle);
    }
}
