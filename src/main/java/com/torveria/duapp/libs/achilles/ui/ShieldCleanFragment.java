/*
 * Fragment shown by the shield screen when CRASH_TYPE is non-zero. After its view is created it
 * queues an attach check on the main thread and submits a created notification to a shared
 * executor. Once the check sees the fragment attached with a context, a visible notification is
 * submitted too, and ShieldEvent.listeners receive both. Create, create-view, start, resume and
 * view-created pass through the timing wrappers into static perform methods, which reach Fragment
 * via private super$ bridges. Resume, pause, hidden, view-created and visibility-hint changes also
 * report to the analytics fragment tracker after the framework call.
 */
package com.torveria.duapp.libs.achilles.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.lang.ref.WeakReference;

import safecenter.SafeCenterUtils;

public class ShieldCleanFragment extends Fragment {

    /**
     * Set to 0 in the static initializer below; the create-view wrapper copies it into a local.
     */
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    public static void performCreate(ShieldCleanFragment fragment, Bundle savedInstanceState) {
        fragment.super$onCreate(savedInstanceState);
    }

    public static void performViewCreated(ShieldCleanFragment fragment, View view, Bundle savedInstanceState) {
        // The framework onViewCreated runs first; since this runs on the main thread, the queued
        // check message is handled only after the current lifecycle call returns.
        fragment.super$onViewCreated(view, savedInstanceState);
        ShieldLock lock = new ShieldLock();
        // The handler starts the attach check, which then announces visibility
        new FragmentCheckHandler(fragment, lock).sendEmptyMessage(2);

        // Submitted without waiting for the attach check, so listeners can receive onShieldCreated
        // before onShieldVisible.
        SafeCenterUtils.INSTANCE.cachedExecutor.execute(new ShieldCreateRunnable());
    }

    public static void performResume(ShieldCleanFragment fragment) {
        fragment.super$onResume();
    }

    public static void performStart(ShieldCleanFragment fragment) {
        fragment.super$onStart();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ShieldCleanFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ShieldCleanFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The tracker call comes after the wrapper, so it runs once super.onResume has completed.
        ShieldCleanFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public final void onStart() {
        ShieldCleanFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ShieldCleanFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


    /**
     * Main-thread handler that polls until its fragment is attached, then triggers the visible
     * notification; message 2 means check and message 1 means notify.
     */
    public static final class FragmentCheckHandler extends Handler {

        /**
         * Weak, so a pending retry message does not keep the fragment alive; after the fragment is
         * collected, get returns null.
         */
        public final WeakReference<Fragment> fragmentRef;
        public final ShieldLock lock;

        public FragmentCheckHandler(Fragment fragment, ShieldLock lock) {
            // Bound to the main looper, so isAdded and getContext are read on the UI thread
            // whichever thread builds the handler.
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
            this.lock = lock;
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // The visible notification is handed to the shared executor rather than run
                    // inside this handler.
                    SafeCenterUtils.INSTANCE.cachedExecutor.execute(new ShieldVisibilityRunnable(true));
                    break;
                case 2:
                    // Retry every 200 ms until the fragment is attached
                    Fragment fragment = fragmentRef.get();
                    // A null reference, a fragment not yet added, or a missing context all count
                    // as not ready. Example: if the fragment becomes attached between the second
                    // and third checks, the third check, about 400 ms after the first, sends
                    // message 1.
                    if (fragment == null || !fragment.isAdded() || fragment.getContext() == null) {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = this;
                        sendMessageDelayed(message, 200L);
                    } else {
                        // No further check is posted on this branch, so polling ends once message
                        // 1 is sent.
                        sendEmptyMessage(1);
                    }
            }
        }
    }

    /**
     * Private bridges letting the static perform methods reach Fragment's own lifecycle
     * implementations.
     */
    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onResume() {
        super.onResume();
    }
}
