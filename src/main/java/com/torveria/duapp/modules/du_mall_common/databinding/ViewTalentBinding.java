/*
 * Holds the views of a talent card: a constraint-layout root, an info container, a divider, an
 * icon text, two image loader views, a font text and two texts. The constructor stores each
 * argument and then copies every one except the root into an alias field, so each non-root view is
 * reachable under two final names that always refer to the same object. No inflate or bind factory
 * exists, so callers look up the views and pass them in.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ViewTalentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final IconFontTextView iconText;

    @NonNull
    public final DuImageLoaderView avatarImage;

    @NonNull
    public final DuImageLoaderView badgeImage;

    @NonNull
    public final FontText fontText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descText;

    /** The same views under the ids their users read. */
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final View dividerTalent;
    @NonNull
    public final IconFontTextView imgMiddle;
    @NonNull
    public final DuImageLoaderView imgTalentBrand;
    @NonNull
    public final DuImageLoaderView imgTalentPhoto;
    @NonNull
    public final FontText tvBrandName;
    @NonNull
    public final TextView tvTalentDesc;
    @NonNull
    public final TextView tvTalentName;

    /**
     * Parameters follow the field order with the root first; the alias assignments read the
     * primary fields, so they must stay after those assignments.
     */
    public ViewTalentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout infoLayout, @NonNull View dividerView, @NonNull IconFontTextView iconText, @NonNull DuImageLoaderView avatarImage, @NonNull DuImageLoaderView badgeImage, @NonNull FontText fontText, @NonNull TextView nameText, @NonNull TextView descText) {
        this.rootLayout = rootView;
        this.infoLayout = infoLayout;
        this.dividerView = dividerView;
        this.iconText = iconText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.fontText = fontText;
        this.nameText = nameText;
        this.descText = descText;
        // For example, bottomContainer and infoLayout become one LinearLayout, so a visibility
        // change made through either name applies to the same view.
        this.bottomContainer = this.infoLayout;
        this.dividerTalent = this.dividerView;
        this.imgMiddle = this.iconText;
        this.imgTalentBrand = this.avatarImage;
        this.imgTalentPhoto = this.badgeImage;
        this.tvBrandName = this.fontText;
        this.tvTalentDesc = this.nameText;
        this.tvTalentName = this.descText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
