/*
 * Lifecycle bodies for PictureFragment with timing added. Each method takes a timestamp, runs the
 * real work, takes a second timestamp and passes both to UIComponentDispatcher, but only when the
 * runtime class is exactly PictureFragment. Most of them reach Fragment's own code through
 * PictureFragment's callSuper bridges. onCreateView keeps its whole body here: it inflates the
 * layout, binds the views into the fragment's fields, chooses the image URL and wires loading,
 * gestures and progress hiding. @Keep stops code shrinking from removing these methods.
 */
package com.torveria.duapp.common.ui.gallery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.melnetec.seller.R;
import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;
import com.torveria.duapp.libs.duimageloaderview.DuImage;

class PictureFragmentWeaver {

    @Insert(value = "onCreate",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onCreate(PictureFragment fragment, Bundle savedInstanceState){
        // The timestamps bracket only the superclass call, so t2 - t1 is how long
        // Fragment.onCreate took: 1000 and 1012 report 12 ms.
        long t1 = System.currentTimeMillis();
        PictureFragment.callSuperOnCreate(fragment, savedInstanceState);
        long t2 = System.currentTimeMillis();
        //只对PictureFragment生效
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.gallery.PictureFragment")) {
            // Subclasses run the same lifecycle code but are never reported, because their
            // canonical name differs from this exact string.
            UIComponentDispatcher.INSTANCE.onFragmentAttached(fragment,t1,t2);
        }
    }

    @Insert(value = "onViewCreated",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull PictureFragment fragment, @Nullable View view, Bundle savedInstanceState){
        long t1 = System.currentTimeMillis();
        // Same bracketing pattern as onCreate, here around Fragment.onViewCreated, with the pair
        // sent to the dispatcher's onFragmentDetached.
        PictureFragment.callSuperOnViewCreated(fragment, view, savedInstanceState);
        long t2 = System.currentTimeMillis();
        //只对PictureFragment生效
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.gallery.PictureFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(fragment,t1,t2);
        }
    }

    @Insert(value = "onStart",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onStart(PictureFragment fragment){
        long t1 = System.currentTimeMillis();
        // Brackets Fragment.onStart; the pair goes to onFragmentPaused.
        PictureFragment.callSuperOnStart(fragment);
        long t2 = System.currentTimeMillis();
        //只对PictureFragment生效
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.gallery.PictureFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(fragment,t1,t2);
        }
    }

    @Insert(value = "onResume",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onResume(PictureFragment fragment){
        long t1 = System.currentTimeMillis();
        // Brackets Fragment.onResume; the pair goes to onFragmentCreated.
        PictureFragment.callSuperOnResume(fragment);
        long t2 = System.currentTimeMillis();
        //只对PictureFragment生效
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.gallery.PictureFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment,t1,t2);
        }
    }

    @Insert(value = "onCreateView",mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment",scope = Scope.ALL_CHILDREN)
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull PictureFragment fragment, @Nullable LayoutInflater inflater,@Nullable ViewGroup container,Bundle savedInstanceState){
        // t1 is taken before inflation and t2 after DuImage.loadFile returns, so the report covers
        // inflation, binding and the start of the load, but not callbacks that run later.
        long t1 = System.currentTimeMillis();
        int index = PictureFragment.DEFAULT_INDEX;
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager attaches the view itself.
        View view = inflater.inflate(2131493444, container, false);
        // These fields must be assigned before the listeners below are created, because the
        // listeners read the views from the fragment when they run instead of capturing them here.
        fragment.imageView = view.findViewById(R.id.photo);
        fragment.progressText = view.findViewById(R.id.tv_progress);
        ProgressBar progressBar = view.findViewById(R.id.progressbar);
        fragment.progressView = view.findViewById(R.id.view_progress);
        // A non-empty originUrl wins: originUrl "" with url "a.jpg" gives "a.jpg".
        if (fragment.image != null) {
            if (!TextUtils.isEmpty(fragment.image.originUrl)) {
                fragment.imageUrl = fragment.image.originUrl;
            } else {
                fragment.imageUrl = fragment.image.url;
            }
        }
        // TextUtils.isEmpty covers both null and "", and in either case all the setup below is
        // skipped.
        if (!TextUtils.isEmpty(fragment.imageUrl)) {
            final String url = fragment.imageUrl;
            // The progress view is shown before loading starts and stays visible until
            // ProgressHideCallback runs or the image view reports that it is ready, loaded or has
            // released its preview.
            fragment.progressView.setVisibility(View.VISIBLE);
            // PictureGestureListener makes a long press open the save dialog and a single tap
            // finish the activity; events the detector does not consume still reach the image view
            // for pan and zoom.
            final GestureDetector detector = new GestureDetector(fragment.getContext(), new PictureGestureListener(fragment));
            fragment.imageView.setOnTouchListener(new GestureTouchListener(detector));
            // Caps zoom at ten times.
            fragment.imageView.setMaxScale(10.0F);
            fragment.imageView.setZoomEnabled(fragment.zoomEnabled);
            ImageSetCallback imageSetCallback = new ImageSetCallback(fragment);
            ProgressHideCallback progressHideCallback = new ProgressHideCallback(fragment);
            DuImage.loadFile(url, imageSetCallback, progressHideCallback);
            fragment.imageView.setOnImageEventListener(new ImageEventHideListener(fragment));
        }
        long t2 = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("com.torveria.duapp.common.ui.gallery.PictureFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment,t1,t2);
        }
        // The inflated view is returned even when no URL was available, which leaves the image
        // view empty.
        return view;
    }

    public PictureFragmentWeaver() {

    }

}
