package com.torveria.duapp.modules.mall_seller.databinding;

/** View binding of view_item_ag_task_progress.xml; AgTaskProgressView builds it from the views it looks up. */
public final class ViewItemAgTaskProgressBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.common.widget.FlowLayout flowContent;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressView;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvProgress;
    @androidx.annotation.NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvStatus;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTime;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public ViewItemAgTaskProgressBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.torveria.duapp.common.widget.FlowLayout flowContent, @androidx.annotation.NonNull android.widget.ProgressBar progressView, @androidx.annotation.NonNull android.widget.TextView tvProgress, @androidx.annotation.NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvStatus, @androidx.annotation.NonNull android.widget.TextView tvTime, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.flowContent = flowContent;
        this.progressView = progressView;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
