package com.torveria.duapp.common.dialog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Holds the privacy dialog's views. Every field is final, marked non-null, and set once in the
 * constructor.
 */
public final class DialogPrivacyV2Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final ShapeTextView firstButton;

    @NonNull
    public final ShapeTextView secondButton;

    @NonNull
    public final ShapeTextView thirdButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final AppCompatTextView linkText1;

    @NonNull
    public final AppCompatTextView linkText2;

    @NonNull
    public final AppCompatTextView linkText3;

    /**
     * Several arguments share a type: three ShapeTextView buttons, three AppCompatTextView links
     * plus the title, and two LinearLayouts. Reordering any of them at a call site compiles
     * silently and binds the wrong views, so keep the call order matching this parameter order.
     */
    public DialogPrivacyV2Binding(@NonNull ShapeConstraintLayout rootView,
                                  @NonNull LinearLayout contentContainer,
                                  @NonNull ScrollView scrollView,
                                  @NonNull LinearLayout buttonContainer,
                                  @NonNull ShapeTextView firstButton,
                                  @NonNull ShapeTextView secondButton,
                                  @NonNull ShapeTextView thirdButton,
                                  @NonNull AppCompatTextView titleText,
                                  @NonNull TextView bodyText,
                                  @NonNull AppCompatTextView linkText1,
                                  @NonNull AppCompatTextView linkText2,
                                  @NonNull AppCompatTextView linkText3) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.scrollView = scrollView;
        this.buttonContainer = buttonContainer;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.linkText1 = linkText1;
        this.linkText2 = linkText2;
        this.linkText3 = linkText3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
