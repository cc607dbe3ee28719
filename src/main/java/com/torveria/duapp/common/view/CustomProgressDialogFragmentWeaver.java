/*
 * Static wrappers that time CustomProgressDialogFragment's lifecycle callbacks and report them to
 * UIComponentDispatcher. Each one takes the wall-clock time, runs the real work, takes the time
 * again and passes both timestamps to the matching dispatcher event. The work is the superclass
 * callback reached through the fragment's static helpers, except in onCreateView, where the view
 * is built here. Reporting happens only when the runtime class's canonical name is exactly
 * CustomProgressDialogFragment, so a subclass does the same work without being reported. The
 * Insert and TargetClass annotations mark the methods for the weaving tool, and Keep stops code
 * shrinking from removing them.
 */
package com.torveria.duapp.common.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.melnetec.seller.R;
import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class CustomProgressDialogFragmentWeaver {


    @TargetClass( value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreate",mayCreateSuper = true)
    @Keep
    public static void FragmentMethodWeaver_onCreate(CustomProgressDialogFragment fragmentHost,Bundle bundle){
        final long startTime = System.currentTimeMillis();
        // initOnCreate runs the framework onCreate and then reads the message, so the measured
        // span covers both.
        CustomProgressDialogFragment.initOnCreate(fragmentHost, bundle);
        final long endTime = System.currentTimeMillis();
        if (fragmentHost.getClass().getCanonicalName().equals("com.torveria.duapp.common.view.CustomProgressDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragmentHost, startTime, endTime);
        }
    }

    @Keep
    @Insert(value = "onStart",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment" , scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onStart(CustomProgressDialogFragment fragmentHost){
        final long startTime = System.currentTimeMillis();
        CustomProgressDialogFragment.callSuperOnStart(fragmentHost);
        final long endTime = System.currentTimeMillis();
        if (fragmentHost.getClass().getCanonicalName().equals("com.torveria.duapp.common.view.CustomProgressDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(fragmentHost, startTime, endTime);
        }
    }


    @Keep
    @Insert(value = "onCreateView",mayCreateSuper = true)
    @TargetClass( value = "androidx.fragment.app.Fragment" , scope = Scope.ALL_CHILDREN)
    public static View FragmentMethodWeaver_onCreateView(@NonNull CustomProgressDialogFragment fragmentHost, @Nullable LayoutInflater inflater,
                                                         @Nullable ViewGroup container, Bundle bundle){
        final long startTime = System.currentTimeMillis();
        int current = CustomProgressDialogFragment.DEFAULT_VALUE;
        // attachToRoot is false because the fragment framework attaches the returned view to its
        // container. The layout id is a raw resource constant.
        View view = inflater.inflate(2131493216, container, false);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        // TextUtils.isEmpty treats null as empty, so a missing argument also hides the line. GONE
        // removes the line from layout instead of leaving a blank gap.
        if (!TextUtils.isEmpty(fragmentHost.message)) {
            tvMessage.setText(fragmentHost.message);
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        // Replaces the inflated root's params so the view fills both the width and the height of
        // its eventual parent.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Taken after binding, so the reported duration covers inflation, text setup and the
        // params change.
        final long endTime = System.currentTimeMillis();
        if (fragmentHost.getClass().getCanonicalName().equals("com.torveria.duapp.common.view.CustomProgressDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(fragmentHost, startTime, endTime);
        }
        return view;
    }

    @Keep
    @Insert(value = "onViewCreated",mayCreateSuper = true)
    @TargetClass( value = "androidx.fragment.app.Fragment" , scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onViewCreated(@NonNull CustomProgressDialogFragment fragmentHost, @Nullable View view, Bundle bundle){
        final long startTime = System.currentTimeMillis();
        // Runs the framework onViewCreated through the fragment's bridge, passing the view
        // argument on unchanged.
        CustomProgressDialogFragment.callSuperOnViewCreated(fragmentHost, view, bundle);
        final long endTime = System.currentTimeMillis();
        if (fragmentHost.getClass().getCanonicalName().equals("com.torveria.duapp.common.view.CustomProgressDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragmentHost, startTime, endTime);
       }
    }

    @Keep
    @Insert(value = "onResume",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment" , scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onResume(CustomProgressDialogFragment fragmentHost){
        final long startTime = System.currentTimeMillis();
        CustomProgressDialogFragment.callSuperOnResume(fragmentHost);
        final long endTime = System.currentTimeMillis();
        if (fragmentHost.getClass().getCanonicalName().equals("com.torveria.duapp.common.view.CustomProgressDialogFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragmentHost, startTime, endTime);
       }
    }


}
