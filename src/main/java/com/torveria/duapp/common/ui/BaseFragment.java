/*
 * An abstract base for the app's fragments. Its lifecycle callbacks route through the timing
 * wrappers in BaseFragment$_boostWeave. Those wrappers register the fragment with EventDispatcher,
 * inflate its content from a ViewBinding or a layout id, and then call initData and initView. A
 * PlaceholderLayout tagged "DU_PlaceholderLayout" inside rootView is looked up lazily and switched
 * between skeleton, loading, network-error, empty and content states. onDestroyView undoes the
 * view-scoped state: it unregisters from the dispatcher, runs the cleanup callbacks and drops the
 * cached placeholder. Title changes, onShow and showErrorMessage reach the host only when it is a
 * BaseActivity that SafetyUtil reports alive.
 */
package com.torveria.duapp.common.ui;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.torveria.duapp.common.event.SCEvent;
import com.torveria.duapp.common.utils.NetworkChangeHelper;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.common.widget.PlaceholderLayout;
import app.safety.SafetyUtil;
import app.router.ServiceLocator;
import app.debug.EnvFlags;
import app.log2.AppLogger;
import events.EventDispatcher;
import mvp.BaseView;
import mvp.CleanupCallback;
import app.event2.ScEventListener;
import app.event2.TitleProvider;
import network.NetworkChangeEvent;
import events.AccountStatusEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * @描述: 基类Fragment
 */
public abstract class BaseFragment extends Fragment implements BaseView, ScEventListener, TitleProvider {
    public static final int DEFAULT_STATE = 0;

    /**
     * The concrete subclass's simple name, used as the prefix of the lifecycle log lines.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Created anew in onCreateView and run in onDestroyView. It is null until the first
     * onCreateView.
     */
    public ArrayList<CleanupCallback> callbacks;

    /**
     * Set during onCreateView. ensurePlaceholderLayout searches it, so the placeholder methods
     * need the view to exist.
     */
    public View rootView;
    /**
     * A cached lookup result, cleared in onDestroyView so that a recreated view is searched again.
     */
    public PlaceholderLayout placeholderLayout;

    @Override
    @Nullable
    public final String getTitle2() {
        // The Bundle's toString is used as is, so the text follows the argument contents. With no
        // arguments the result is null.
        Bundle args = getArguments();
        if (args != null) {
            return "arguments:" + args.toString();
        }
        return null;
    }

    @Override
    public final void onTitleChanged(@NotNull String title) {
        // The title change is dropped unless the host is a live BaseActivity.
        BaseActivity baseActivity = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity && SafetyUtil.isActivityAlive(activity)) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.onTitleChanged(title);
        }
    }

    /**
     * Wall-clock millis of the last onResume. It stays 0 until the first resume, which
     * getResumeDuration treats as never resumed.
     */
    public long resumeTime;

    /**
     * Called from the onViewCreated wrapper, always before initView.
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void initView();

    public void onPreCreateView() {

    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    /**
     * -1 means no layout. inflateContentView only falls back to this when createViewBinding
     * returns null.
     */
    @Deprecated
    @LayoutRes
    public int getLayoutResId() {
        return -1;
    }

    /**
     * A non-null binding takes precedence over getLayoutResId, and its root becomes rootView.
     */
    public ViewBinding createViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return null;
    }

    /**
     * The static timing wrapper cannot call super itself, so it goes through the private
     * super$onCreate bridge. The login service lookup's result is not kept.
     */
    public static void callSuperOnCreate(BaseFragment fragment, @Nullable Bundle savedInstanceState) {
        fragment.super$onCreate(savedInstanceState);
        ServiceLocator.getLoginService();
    }

    @Nullable
    public View inflateContentView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created with attachToRoot false, and so is the layout inflation below.
        // The container only supplies layout params, and the fragment machinery attaches the
        // returned view.
        ViewBinding viewBinding = createViewBinding(inflater, container, false);
        if (viewBinding != null) {
            return viewBinding.getRoot();
        }
        int layoutResId = getLayoutResId();
        if (layoutResId != -1) {
            return inflater.inflate(layoutResId, container, false);
        }
        // With neither source given, this throws rather than returning a null view.
        throw new RuntimeException("Please override onCreateViewBinding(LayoutInflater, ViewGroup, boolean) or getLayout()");
    }

    /**
     * A result of 0 means the page has no skeleton: debug builds throw, release builds return
     * quietly. Otherwise the placeholder is looked up non-strictly, and the skeleton is shown only
     * if a placeholder exists.
     */
    public final void showSkeletonView() {
        @DrawableRes int skeletonImageResId = getSkeletonImageRes();
        if (skeletonImageResId == 0) {
            if (EnvFlags.isDebug) {
                throw new NullPointerException("showSkeletonView need to imageResource");
            }
            return;
        }
        ensurePlaceholderLayout(false);
        PlaceholderLayout placeholderLayout = this.placeholderLayout;
        if (placeholderLayout != null) {
            placeholderLayout.showSkeleton(skeletonImageResId);
        }
    }

    /**
     * 页面使用骨架图预加载, 就复写返回 骨架图资源
     *
     * @return 骨架图资源: R.drawable.xx
     */
    @DrawableRes
    public int getSkeletonImageRes() {
        return 0;
    }

    /**
     * Called by the onResume timing wrapper. resumeTime is stamped after the super call and log
     * line, and it feeds getResumeDuration.
     */
    public static void onResume$_boost(BaseFragment fragment) {
        fragment.super$onResume();
        AppLogger.info(fragment.tag + "@" + fragment.hashCode() + " is resume...");
        fragment.resumeTime = System.currentTimeMillis();
    }

    public static void onStart$_boost(BaseFragment fragment) {
        fragment.super$onStart();
    }

    @Override
    public void onError(@Nullable String errorMsg) {
        // Returning here when there is no context also keeps the getString calls below from
        // throwing on a detached fragment.
        if ((errorMsg == null) || (super.getContext() == null)) {
            return;
        }

        if (errorMsg.equals(getString(R.string.du_net_system_busy_retry_tips))
                || errorMsg.equals(getString(R.string.du_net_request_timeout))
                || errorMsg.equals(getString(R.string.du_net_system_error)) || errorMsg.equals(getString(R.string.du_net_network_error))) {// 自定义的错误提示
            // The four known network messages are toasted only when the host is a BaseActivity; no
            // liveness check is made here.
            if (getActivity() instanceof BaseActivity) {
                ToastUtils.showToast(errorMsg);
            }
        } else {
            // Any other text, for example a server message, is toasted unless the fragment is
            // detached.
            if (errorMsg.equals(getString(R.string.du_net_system_busy_retry_tips)) || isDetached()) {//系统繁忙，请稍候再试

            } else {        // 其他错误提示
                ToastUtils.showToast(errorMsg);
            }
        }
    }

    @Override
    public void onRetry() {
        // A non-strict lookup: with no placeholder, the fallback opens the host's progress dialog
        // through showErrorMessage.
        ensurePlaceholderLayout(false);
        if (placeholderLayout != null) {
            placeholderLayout.showLoading(null);
            return;
        }
        showErrorMessage("");
    }

    @Override
    public void onRefresh2() {
        // A strict lookup, so debug builds throw when the layout lacks a placeholder. The retry
        // action passed along is a BaseFragmentOnInvisibleFunction bound to this fragment.
        ensurePlaceholderLayout(true);
        if (placeholderLayout != null) {
            placeholderLayout.showNetworkError(new BaseFragmentOnInvisibleFunction(this));
        }
    }

    /** The loading state (onRetry's placeholder), under the name the pages call it by. */
    public void showLoadingView() {
        onRetry();
    }

    /** The content, placeholder hidden (onLoadMore's state). */
    public void showDataView() {
        onLoadMore();
    }

    /** The network error state (onRefresh2's placeholder). */
    public void showErrorView() {
        onRefresh2();
    }

    public void showRetryState() {
        // Shows the placeholder's empty state with -1 and nulls for its first three arguments, and
        // a BaseFragmentOnVisibleFunction bound to this fragment.
        ensurePlaceholderLayout(true);
        if (placeholderLayout != null) {
            placeholderLayout.showEmpty(-1, null, null, new BaseFragmentOnVisibleFunction(this));
        }
    }

    @Override
    public void onLoadMore() {
        // The content view is revealed when a placeholder exists. onShow runs either way and
        // notifies a live BaseActivity host.
        ensurePlaceholderLayout(true);
        if (placeholderLayout != null) {
            placeholderLayout.showTargetView();
        }
        onShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountStatusEvent(AccountStatusEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(@NonNull NetworkChangeEvent event) {
        // NetworkChangeHelper.lastNetworkInfo is filled only while it is still null, and never
        // replaced here. If there is no active network it stays null, so a later event tries
        // again.
        if (NetworkChangeHelper.lastNetworkInfo == null) {
            NetworkChangeHelper networkChangeHelper = NetworkChangeHelper.instance;
            if (networkChangeHelper != null) {
                NetworkInfo localNetworkInfo = null;
                try {
                    ConnectivityManager connectivityManager = networkChangeHelper.connectivityManager;
                    if (connectivityManager != null) {
                        localNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    }
                } catch (Exception e) {
                    // network state is best effort only
                }
                if (localNetworkInfo != null) {
                    NetworkChangeHelper.lastNetworkInfo = localNetworkInfo;
                }
            }
        }
    }

    public final void showErrorMessage(@NonNull String message) {
        // The message argument is not passed on; the host's progress dialog gets an empty string,
        // and only a live BaseActivity host is touched.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity && SafetyUtil.isActivityAlive(activity)) {
            ((BaseActivity) activity).showProgressDialog("");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initData and initView run inside the timing wrapper before the analytics helper records
        // the created view.
        BaseFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView registers again for each new view, so the fragment is unregistered with
        // every view teardown.
        if (EventDispatcher.getDefault().isRegistered(this)) {
            EventDispatcher.getDefault().unregister(this);
        }
        // Each non-null callback is cleaned up. The list is not cleared, but the next onCreateView
        // replaces it.
        if (callbacks != null && callbacks.size() > 0) {
            for (CleanupCallback calllBack : callbacks) {
                if (calllBack != null) {
                    calllBack.cleanup();
                }
            }
        }
        // Dropped so the next view's placeholder is looked up afresh rather than kept from the
        // destroyed view.
        placeholderLayout = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        AppLogger.info(tag + "@" + hashCode() + " is pause..");
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.info(tag + "@" + hashCode() + " is stop..");
    }

    /**
     * The search of rootView for the tagged view happens once and the result is cached, so
     * rootView must already be set. With isFail true, debug builds throw when nothing is found;
     * otherwise placeholderLayout just stays null and callers must check it.
     */
    public final void ensurePlaceholderLayout(boolean isFail) {
        if (placeholderLayout == null) {
            placeholderLayout = rootView.findViewWithTag("DU_PlaceholderLayout");

            if (placeholderLayout == null) {
                if (isFail && EnvFlags.isDebug) {
                    throw new NullPointerException("You Must add PlaceholderLayout in your layout xml at first!!!");
                }
            }
        }
    }

    @Override
    public final void onShow() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity && SafetyUtil.isActivityAlive(activity)) {
            ((BaseActivity) activity).onShow();
        }
    }

    public final long getResumeDuration() {
        // Example: resumed at 1000 and called at 4500 gives 3500 ms. resumeTime is not reset in
        // onPause, so the value keeps growing after a pause.
        if (resumeTime == 0) {
            return 0;
        } else {
            return System.currentTimeMillis() - resumeTime;
        }
    }

    /**
     * Subscribed on the main thread; subclasses override this to react to SCEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(@NonNull SCEvent scEvent) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate, onCreateView, onStart and onResume each hand off to their static timing
        // wrapper, which does the super call through the private bridges below.
        BaseFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return BaseFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState);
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
        // Analytics resume tracking runs after the wrapper has finished super.onResume and stamped
        // resumeTime.
        BaseFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        BaseFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * These bridges let the static helpers reach Fragment's implementations. Calling the public
     * overrides instead would re-enter the timing wrappers.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onStart() {
        super.onStart();
    }

    /**
     * The hosting screen took a screenshot and offers feedback on it; a fragment that reports its
     * own content overrides this. Does nothing by default.
     */
    public void handleScreenShotFeedback() {
    }
}
