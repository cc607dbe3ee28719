/*
 * Binds the dialog_co_user_service_info_view layout: a ScrollView root around one LinearLayout
 * that is also reachable as userServiceInfoContainer. inflate hands the root to bind, which checks
 * the single required child before building the instance.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCoUserServiceInfoViewBinding implements ViewBinding {

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    /** The same views under the ids their users read. */
    @NonNull
    public final LinearLayout userServiceInfoContainer;

    public DialogCoUserServiceInfoViewBinding(@NonNull ScrollView scrollView,
                                              @NonNull LinearLayout contentLayout) {
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.userServiceInfoContainer = this.contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return scrollView;
    }

    @NonNull
    public static DialogCoUserServiceInfoViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoUserServiceInfoViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_co_user_service_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoUserServiceInfoViewBinding bind(@NonNull View rootView) {
        // A missing contentLayout id throws a NullPointerException that names its resource.
        View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        // The root must be a ScrollView and the child a LinearLayout, or ClassCastException is
        // thrown.
        return new DialogCoUserServiceInfoViewBinding((ScrollView) rootView, (LinearLayout) contentLayoutView);
    }
}
