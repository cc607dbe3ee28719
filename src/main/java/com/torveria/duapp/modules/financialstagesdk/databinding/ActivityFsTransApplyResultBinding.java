package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsFontText;

/**
 * Result screen binding. resultGroup is a ConstraintLayout Group, so its visibility applies to
 * every view it references and overrides their own.
 */
public final class ActivityFsTransApplyResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final DuImageLoaderView resultImage;

    @NonNull
    public final Group resultGroup;

    @NonNull
    public final FsFontText amountText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView descText;

    /**
     * statusText, timeText and descText are all TextView. A swapped argument compiles and only
     * shows up as text in the wrong place.
     */
    public ActivityFsTransApplyResultBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView statusText, @NonNull DuImageLoaderView resultImage,
            @NonNull Group resultGroup, @NonNull FsFontText amountText, @NonNull TextView timeText,
            @NonNull TextView descText) {
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.resultImage = resultImage;
        this.resultGroup = resultGroup;
        this.amountText = amountText;
        this.timeText = timeText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
