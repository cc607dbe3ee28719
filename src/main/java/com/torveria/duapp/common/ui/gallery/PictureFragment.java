/*
 * Fragment that shows one zoomable picture and holds the state the gallery helpers share: bound
 * views, the chosen image URL, the save dialog built on demand and the latest save subscription.
 * onCreate, onCreateView, onStart, onResume and onViewCreated delegate to PictureFragmentWeaver,
 * which times the work and reaches Fragment's own code through the static callSuper bridges.
 * onPause, onResume, onHiddenChanged, onViewCreated and setUserVisibleHint also report to
 * FragmentTrackHelper. onDestroyView recycles the image view and disposes any save still running.
 */
package com.torveria.duapp.common.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.torveria.duapp.common.bean.ImageViewModel;
import com.torveria.duapp.common.dialog.BottomListDialog;

import io.reactivex.disposables.Disposable;

public class PictureFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Copied onto the image view only in onCreateView, so it must be set before the view is
     * created to take effect.
     */
    public boolean zoomEnabled;

    public SubsamplingScaleImageView imageView;
    public TextView progressText;
    public View progressView;

    /**
     * When non-null, onCreateView derives imageUrl from it and prefers originUrl over url; when
     * null, an imageUrl that was set directly is kept as it is.
     */
    public ImageViewModel image;
    /**
     * A null or empty value makes onCreateView skip loading and leave the image view without
     * gesture or event listeners.
     */
    public String imageUrl;
    /**
     * Built on the first long press on a ready image by PictureGestureListener and reused after
     * that; SaveImageItemListener dismisses it.
     */
    public BottomListDialog saveImageDialog;

    @Nullable
    public Disposable disposable;

    /**
     * The weaver is a separate class, so these bridges reach Fragment's own implementations
     * through the private super$ methods; calling fragment.onCreate instead would enter the weaver
     * again and recurse.
     */
    public static void callSuperOnCreate(PictureFragment fragment, Bundle bundle) {
        fragment.super$onCreate(bundle);
    }

    public static void callSuperOnStart(PictureFragment fragment) {
        fragment.super$onStart();
    }

    public static void callSuperOnResume(PictureFragment fragment) {
        fragment.super$onResume();
    }

    public static void callSuperOnViewCreated(PictureFragment fragment, View view, Bundle bundle) {
        fragment.super$onViewCreated(view, bundle);
    }

    @Override
    public final void onDestroyView() {
        // imageView is still null if onCreateView never ran; recycle releases the image view's
        // decoded bitmaps before the view hierarchy goes away.
        SubsamplingScaleImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.recycle();
        }
        super.onDestroyView();
        // Disposing stops a save pipeline that is still running, so its result handling does not
        // run after the view is destroyed.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        SubsamplingScaleImageView imageView = this.imageView;
        // Resetting on pause brings a zoomed picture back to its starting scale and centre; the
        // isReady check avoids calling it before the image has dimensions.
        if (imageView != null && imageView.isReady()) {
            imageView.resetScaleAndCenter();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        PictureFragmentWeaver.FragmentMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return PictureFragmentWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The weaver runs Fragment.onResume first, so tracking is recorded after the resume itself
        // has finished.
        PictureFragmentWeaver.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public final void onStart() {
        PictureFragmentWeaver.FragmentMethodWeaver_onStart(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        PictureFragmentWeaver.FragmentMethodWeaver_onViewCreated(this, view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Once the public overrides route into the weaver, these private methods are the only way left
     * to reach Fragment's implementations.
     */
    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
