/*
 * Binds a mobile-recharge panel: a top container with title, hint and action texts and a
 * MobileEditText, a horizontal result list, and a history list with a delete icon. inflate creates
 * the layout detached and passes its root to bind. bind looks up every child with findViewById and
 * hands them to the constructor by position. The constructor stores the passed views under their
 * fields and finds iconDelete on its own.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnetec.seller.R;

import com.torveria.duapp.libs.common_search.widget.MobileEditText;
import com.torveria.duapp.libs.common_search.widget.SearchResultRecyclerViewHorizon;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

public final class LayoutCommonSearchMobileRechargeBinding implements ViewBinding {
    @NonNull
    public final MobileEditText mobileEditText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final SearchResultRecyclerViewHorizon horizontalList;

    @NonNull
    public final ShapeConstraintLayout bottomContainer;

    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final ShapeConstraintLayout topContainer;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    /** Clears the recharge history (in bottomContainer, the history drop-down). */
    @NonNull
    public final ImageView iconDelete;

    /** The recharge history list (the constructor's rvActionChips). */
    @NonNull
    public final RecyclerView recyclerViewHistory;

    /**
     * hintText, titleText and actionText are TextViews, and root, topContainer and bottomContainer
     * are all ShapeConstraintLayouts, all passed by position, so this order must match bind's
     * call.
     */
    public LayoutCommonSearchMobileRechargeBinding(@NonNull ShapeConstraintLayout root,
                                                   @NonNull ImageView icon,
                                                   @NonNull MobileEditText mobileEditText,
                                                   @NonNull ShapeConstraintLayout topContainer,
                                                   @NonNull ShapeConstraintLayout bottomContainer,
                                                   @NonNull RecyclerView rvActionChips,
                                                   @NonNull SearchResultRecyclerViewHorizon horizontalList,
                                                   @NonNull TextView hintText,
                                                   @NonNull TextView titleText,
                                                   @NonNull TextView actionText) {
        this.root = root;
        this.mobileEditText = mobileEditText;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.horizontalList = horizontalList;
        this.hintText = hintText;
        this.titleText = titleText;
        this.actionText = actionText;
        this.recyclerViewHistory = rvActionChips;
        // iconDelete is found from root rather than passed in, so it is resolved both for bindings
        // made by bind and for direct constructor calls.
        this.iconDelete = root.findViewById(R.id.iconDelete);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCommonSearchMobileRechargeBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root, which bind casts to
        // ShapeConstraintLayout. Attaching is then done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_common_search_mobile_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of layout_common_search_mobile_recharge under its root, in the constructor's order. */
    @NonNull
    public static LayoutCommonSearchMobileRechargeBinding bind(@NonNull View rootView) {
        // Unlike the dialog bindings, no lookup here is checked, so a missing id does not throw.
        // The root cast requires a ShapeConstraintLayout top view.
        return new LayoutCommonSearchMobileRechargeBinding((ShapeConstraintLayout) rootView,
                rootView.findViewById(R.id.icon), rootView.findViewById(R.id.mobileEditText),
                rootView.findViewById(R.id.topContainer), rootView.findViewById(R.id.bottomContainer),
                rootView.findViewById(R.id.recyclerViewHistory), rootView.findViewById(R.id.horizontalList),
                rootView.findViewById(R.id.hintText), rootView.findViewById(R.id.titleText),
                rootView.findViewById(R.id.actionText));
    }
}
