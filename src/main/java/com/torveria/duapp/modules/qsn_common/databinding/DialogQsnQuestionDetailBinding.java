/*
 * View binding for the question detail dialog layout. It holds typed references to the FrameLayout
 * root and five child views. inflate builds the layout without attaching it, optionally adds it to
 * the parent, and hands the root to bind. bind looks up each child by id and throws
 * NullPointerException naming the first one missing. The one-argument inflate uses no parent and
 * no attachment. Callers reach the views through the fields or getRoot after one of these
 * factories returns.
 */
package com.torveria.duapp.modules.qsn_common.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeFrameLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogQsnQuestionDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final ShapeFrameLayout mainContainer;
    @NonNull
    public final View mainSpaceView;
    @NonNull
    public final DuImageLoaderView questionBackground;
    @NonNull
    public final FrameLayout bottomFrame;

    public DialogQsnQuestionDetailBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ShapeFrameLayout shapeFrameLayout, @NonNull View view, @NonNull DuImageLoaderView duImageLoaderView, @NonNull FrameLayout frameLayout3) {
        this.rootView = frameLayout;
        this.contentLayout = frameLayout2;
        this.mainContainer = shapeFrameLayout;
        this.mainSpaceView = view;
        this.questionBackground = duImageLoaderView;
        this.bottomFrame = frameLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogQsnQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the root gets layout params built from
        // that parent without being added yet. The return value is therefore always the layout
        // root, never the parent.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_qsn_question_detail, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQsnQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout width and height attributes have no parent to build
        // layout params from, so they are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQsnQuestionDetailBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first failure. For example, if mainContainer
        // and bottomFrame are both absent, the message names mainContainer.
        FrameLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        ShapeFrameLayout mainContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mainContainer);
        if (mainContainer == null) throw new NullPointerException("Missing required view with ID: mainContainer");
        View mainSpaceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mainSpaceView);
        if (mainSpaceView == null) throw new NullPointerException("Missing required view with ID: mainSpaceView");
        DuImageLoaderView questionBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.questionBackground);
        if (questionBackground == null) throw new NullPointerException("Missing required view with ID: questionBackground");
        FrameLayout bottomFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.bottomFrame);
        if (bottomFrame == null) throw new NullPointerException("Missing required view with ID: bottomFrame");
        // Arguments follow the constructor's order: root, contentLayout, mainContainer,
        // mainSpaceView, questionBackground, bottomFrame.
        return new DialogQsnQuestionDetailBinding((FrameLayout) rootView, contentLayout, mainContainer, mainSpaceView, questionBackground, bottomFrame);
    }
}
