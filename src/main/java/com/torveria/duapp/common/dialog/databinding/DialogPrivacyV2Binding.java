/*
 * Holds typed references to the views of a privacy dialog rooted in a ShapeConstraintLayout. These
 * are two LinearLayout rows, a ScrollView, three ShapeTextView buttons and five text views. The
 * constructor is the only place the fields are set, and getRoot returns the stored root.
 */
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

public final class DialogPrivacyV2Binding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * firstBottom and secondBottom are the two LinearLayout rows, filled from the second and
     * fourth constructor arguments respectively.
     */
    @NonNull
    public final LinearLayout firstBottom;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout secondBottom;

    @NonNull
    public final ShapeTextView tvAgreeAndContinue;

    @NonNull
    public final ShapeTextView tvAgreeBrowseMode;

    @NonNull
    public final ShapeTextView tvBackLastDialog;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final TextView tvDisagree;

    @NonNull
    public final AppCompatTextView tvExitApp;

    @NonNull
    public final AppCompatTextView tvPrivacy;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Each argument lands in the field declared at the same position, whatever its name. titleText
     * fills tvContent and bodyText fills tvDisagree, while linkText1, linkText2 and linkText3 fill
     * tvExitApp, tvPrivacy and tvTitle. For example, a caller wanting a view in tvTitle must pass
     * it twelfth, as linkText3.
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
        this.firstBottom = contentContainer;
        this.scrollView = scrollView;
        this.secondBottom = buttonContainer;
        this.tvAgreeAndContinue = firstButton;
        this.tvAgreeBrowseMode = secondButton;
        this.tvBackLastDialog = thirdButton;
        this.tvContent = titleText;
        this.tvDisagree = bodyText;
        this.tvExitApp = linkText1;
        this.tvPrivacy = linkText2;
        this.tvTitle = linkText3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
