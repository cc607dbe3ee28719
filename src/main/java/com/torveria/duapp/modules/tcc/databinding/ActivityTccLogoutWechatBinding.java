/*
 * Binds the logout layout: a LinearLayout root with a TextView and a RecyclerView. inflate builds
 * the view tree detached, adds it to parent on request and then defers to bind. bind requires both
 * children before it builds the binding.
 */
package com.torveria.duapp.modules.tcc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melnetec.seller.R;

public final class ActivityTccLogoutWechatBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityTccLogoutWechatBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull TextView firstTextView, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityTccLogoutWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params made for parent,
        // and leaves the adding to the explicit step below.
        View rootView = inflater.inflate(R.layout.activity_tcc_logout_wechat, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds activity_tcc_logout_wechat; throws naming the first missing view. */
    @NonNull
    public static ActivityTccLogoutWechatBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.firstTextView, R.id.recyclerView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Only views below rootView are searched, so an id carried by rootView itself is not
            // found.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Index 0 is cast to TextView and index 1 to RecyclerView, matching the id order. A root
        // that is not a LinearLayout throws ClassCastException.
        return new ActivityTccLogoutWechatBinding((LinearLayout) rootView, (TextView) views[0], (RecyclerView) views[1]);
    }
}
