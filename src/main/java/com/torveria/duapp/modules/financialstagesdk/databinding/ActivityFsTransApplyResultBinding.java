/*
 * Binds the views of the transaction-apply result screen. inflate creates the layout, optionally
 * adds it to a parent, then looks up eight required children by id in one loop and builds the
 * binding by casting each slot of the views array to its field's type. The ids array and the casts
 * in the constructor call are matched only by position, so the two lists must be kept in the same
 * order. getRoot returns the inflated ConstraintLayout.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsFontText;

public final class ActivityFsTransApplyResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final DuImageLoaderView resultImage;

    /**
     * A ConstraintLayout Group, which shows or hides all the views it references together.
     */
    @NonNull
    public final Group resultGroup;

    @NonNull
    public final FsFontText amountText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView descText;

    /** The countdown's views (amountText counts the seconds while the result is polled). */
    @NonNull
    public final Group loadingGroup;

    /** Back to the order or cashier after a failed application. */
    @NonNull
    public final TextView btnPay;

    public ActivityFsTransApplyResultBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView statusText, @NonNull DuImageLoaderView resultImage,
            @NonNull Group resultGroup, @NonNull FsFontText amountText, @NonNull TextView timeText,
            @NonNull TextView descText, @NonNull Group loadingGroup, @NonNull TextView btnPay) {
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.resultImage = resultImage;
        this.resultGroup = resultGroup;
        this.amountText = amountText;
        this.timeText = timeText;
        this.descText = descText;
        this.loadingGroup = loadingGroup;
        this.btnPay = btnPay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_fs_trans_apply_result; throws naming the first missing view. */
    @NonNull
    public static ActivityFsTransApplyResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view. The view is then added by hand only when asked. If attachToParent is true, parent
        // must be non-null, or addView throws.
        View rootView = inflater.inflate(R.layout.activity_fs_trans_apply_result, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Position links each id to its cast in the return statement. For example, ids[3] is
        // amount_text and views[3] is cast to FsFontText. Swapping two entries here without
        // swapping the casts either throws ClassCastException or puts a view in the wrong field.
        int[] ids = {R.id.status_text, R.id.result_image, R.id.result_group, R.id.amount_text,
                R.id.time_text, R.id.desc_text, R.id.loading_group, R.id.btn_pay};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the root's descendants but not the root itself, so none
            // of these ids may be the root's own id.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root cast assumes the layout's top element is a ConstraintLayout.
        return new ActivityFsTransApplyResultBinding((ConstraintLayout) rootView, (TextView) views[0],
                (DuImageLoaderView) views[1], (Group) views[2], (FsFontText) views[3], (TextView) views[4],
                (TextView) views[5], (Group) views[6], (TextView) views[7]);
    }
}
