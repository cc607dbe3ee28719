/*
 * Binds the hawk account-management screen: a LinearLayout root holding one required FrameLayout
 * container. inflate creates the layout from a literal id, finds the container among the root's
 * descendants, throws naming it if absent, and builds the binding. The view is never attached to
 * parent, so the caller adds it.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class ActivityStageAccountManageHawkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout hawkContainer;

    /**
     * Parameter order is the container first and then the root, the reverse of the field
     * declarations. Both are different types, so a swapped call fails to compile rather than
     * binding wrongly.
     */
    public ActivityStageAccountManageHawkBinding(@NonNull FrameLayout hawkContainer,
            @NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.hawkContainer = hawkContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityStageAccountManageHawkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot false means parent, which may be null, only supplies layout params.
        View rootView = inflater.inflate(2131493069, parent, false);
        FrameLayout hawkContainer = ViewBindings.findChildViewById(rootView, R.id.hawkContainer);
        if (hawkContainer == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.hawkContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast requires the layout's top element to be a LinearLayout.
        return new ActivityStageAccountManageHawkBinding(hawkContainer, (LinearLayout) rootView);
    }
}
