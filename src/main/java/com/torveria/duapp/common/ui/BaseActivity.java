/*
 * Abstract base for the app's activities. It fixes font scale and app language on its resources,
 * builds the content view, wires routing, event subscription and analytics, and keeps one progress
 * dialog and an optional placeholder layout. onCreate, onStart and onResume go through
 * BaseActivity$_boostWeave, while onPause, onStop and onDestroy hand an advice object to ALAspect
 * themselves; the work of each lives in a static *Body method that reaches the AppCompatActivity
 * implementation through a private super$ helper. onCreateBody drives setup in a fixed order, and
 * the stateSaved, skipNextResume and resumeFlag fields carry lifecycle state between the body
 * methods.
 */
package com.torveria.duapp.common.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.aspectj.lang.JoinPoint;
import aop.JoinPointFactory;
import events.EventDispatcher;
import app.callback.Enableable;
import util.check.EmptyChecks;
import app.debug.EnvFlags;
import i18n.LanguageManager;
import app.locale.LanguageRegistry;
import app.log2.AppLogger;
import mvp.BaseView;
import mvp.CleanupCallback;
import network.NetworkChangeEvent;
import app.event2.ScEventListener;
import app.event2.TitleProvider;
import report.ErrorReporter;
import app.router.ServiceLocator;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.torveria.duapp.common.base.core.CoreLayoutInflaterFactory;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.common.event.SCEvent;
import com.torveria.duapp.common.helper.PrivacyChecker;
import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.common.utils.BundleClassLoaderFixer;
import com.torveria.duapp.common.utils.FoldDisplayUtils;
import com.torveria.duapp.common.utils.LargeScreenStatusBarCompatUtil;
import com.torveria.duapp.common.utils.NetworkChangeHelper;
import com.torveria.duapp.common.utils.StatusBarUtil;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.common.utils.VisibleFragments;
import com.torveria.duapp.common.widget.PlaceholderLayout;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.duapm2.aop.ALAspect;
import com.torveria.duapp.libs.duapm2.aop.ActivityMethod;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply their view through createViewBinding or getLayoutId and fill in the empty
 * hooks; the final overrides here fix behaviour they cannot change.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, ScEventListener,
        TitleProvider,
        ScreenAutoTracker,
        Enableable {

    /**
     * Found lazily by ensurePlaceholder through the view tag DU_PlaceholderLayout under rootView.
     * It stays null when the layout has no such view, so each user checks for null.
     */
    @Nullable
    public PlaceholderLayout placeholderLayout;
    /**
     * Set true in onCreateBody and false at the end of each onResumeBody, so onResumeAfterSkip
     * runs on every resume except the first one after creation.
     */
    public boolean skipNextResume = true;
    public View rootView;

    /**
     * Set true in onSaveInstanceState and onStopBody, and cleared in onStartBody, onResumeBody and
     * at the end of onCreateBody; onBackPressed reads it below API 24.
     */
    public boolean stateSaved;
    /**
     * At most one dialog is held, because each show path calls onShow first, which dismisses the
     * old one and clears messageView with it.
     */
    public CommonDialog dialog;    // cache dialog object
    public TextView messageView;   // cache text view in dialog

    /**
     * Wall-clock time of the latest onResumeBody, in milliseconds.
     */
    public long resumeTime = 0L;

    /**
     * Three states read by onResumeBody. Null becomes FALSE on a resume once a login service is
     * available; TRUE triggers onResumeDeferred once and drops back to FALSE; FALSE does nothing.
     */
    public Boolean resumeFlag = null;
    /**
     * Recreated in each onCreateBody; onDestroyBody casts every element to CleanupCallback and
     * calls cleanup before super.onDestroy.
     */
    public ArrayList callbacks;

    /**
     * Simple name of the concrete subclass, used as the logging tag.
     */
    public final String tag = getClass().getSimpleName();
    public static final JoinPoint.StaticPart createJoinPoint;
    public static final JoinPoint.StaticPart destroyJoinPoint;
    public static final JoinPoint.StaticPart resumeJoinPoint;
    public static final JoinPoint.StaticPart pauseJoinPoint;
    public static final JoinPoint.StaticPart stopJoinPoint;
    public static final JoinPoint.StaticPart startJoinPoint;

    static {
        // Each static part describes execution of one void lifecycle method of BaseActivity:
        // onCreate with its Bundle parameter, the others with none. The lifecycle hooks pass them
        // to JoinPointFactory on every call.
        JoinPointFactory factory = new JoinPointFactory(BaseActivity.class, "BaseActivity.java");
        createJoinPoint = factory.createSignature("method-execution", factory.makeMethodSig("4", "onCreate", "com.torveria.duapp.common.ui.BaseActivity", "android.os.Bundle", "savedInstanceState", "", "void"));
        destroyJoinPoint = factory.createSignature("method-execution", factory.makeMethodSig("4", "onDestroy", "com.torveria.duapp.common.ui.BaseActivity", "", "", "", "void"));
        resumeJoinPoint = factory.createSignature("method-execution", factory.makeMethodSig("4", "onResume", "com.torveria.duapp.common.ui.BaseActivity", "", "", "", "void"));
        pauseJoinPoint = factory.createSignature("method-execution", factory.makeMethodSig("4", "onPause", "com.torveria.duapp.common.ui.BaseActivity", "", "", "", "void"));
        stopJoinPoint = factory.createSignature("method-execution", factory.makeMethodSig("4", "onStop", "com.torveria.duapp.common.ui.BaseActivity", "", "", "", "void"));
        startJoinPoint = factory.createSignature("method-execution", factory.makeMethodSig("4", "onStart", "com.torveria.duapp.common.ui.BaseActivity", "", "", "", "void"));
    }

    /**
     * This field is final and true, so onCreateBody tries to install the layout inflater factory
     * for every instance.
     */
    public final boolean useLayoutFactory = true;

    /**
     * Called before each new dialog and on destroy, so the old dialog is closed before the field
     * is replaced or dropped.
     */
    @Override
    public final void onShow() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            messageView = null;
        }
    }

    public void onEnterForeground() {

    }

    /**
     * Called from onResumeBody only when resumeFlag is TRUE; the flag is reset before this runs.
     */
    public void onResumeDeferred() {

    }

    public void onLeaveForeground() {

    }

    /**
     * Called from onResumeBody on each resume except the first one after onCreate.
     */
    public void onResumeAfterSkip() {

    }

    /**
     * Tablets, as judged by FoldDisplayUtils, follow the user's rotation setting; other devices
     * keep the orientation the manifest declares.
     */
    public void applyOrientation() {
        if (FoldDisplayUtils.isTablet(this)) {
            // 横竖屏随系统
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
        // The value is not used; the call runs the overridden getResources, which resets font
        // scale and syncs the locale.
        getResources().getConfiguration();
    }

    /**
     * Delegates to the woven static hook, which times the call and hands it to ALAspect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseActivity$_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState);
    }

    /**
     * Setup order matters. The title fix and inflater factory come first so later inflation picks
     * them up, and the Bundle is repaired before super.onCreate reads it. Nothing after the
     * privacy gate runs for a user who has not accepted the policy.
     */
    public static final void onCreateBody(BaseActivity baseActivity, Bundle savedInstanceState) {
        baseActivity.fixToolbarTitle4FirstLaunch();
        if (baseActivity.useLayoutFactory) {
            try {
                LayoutInflater li = LayoutInflater.from(baseActivity);
                // setFactory throws IllegalStateException when this inflater already has a
                // factory. The error is logged, naming the existing Factory2 class when there is
                // one, and creation continues without the custom factory.
                LayoutInflaterCompat.setFactory(li, new CoreLayoutInflaterFactory(baseActivity));
            } catch (IllegalStateException e) {
                LayoutInflater li = LayoutInflater.from(baseActivity);
                if (li != null && li.getFactory2() != null) {
                    BM.app().logError("hack_toolbar_error", new IllegalStateException(li.getFactory2().getClass().getName(), e));
                } else {
                    BM.app().logError("hack_toolbar_error", e);
                }
            }
        }


        // do some thing before inject
        baseActivity.onPreInitView();
        // Restore the activity class loader on the saved state to avoid ClassNotFoundException
        BundleClassLoaderFixer fixer = BundleClassLoaderFixer.INSTANCE;
        // Repair runs only when restoring, since a fresh launch passes no Bundle.
        if (savedInstanceState != null) {
            try {
                if (!fixer.fixEnabled) {
                    AppLogger.tag("FixClassNotFoundHelper").info("FixClassNotFound disabled");
                } else {
                    AppLogger.tag("FixClassNotFoundHelper").info("FixClassNotFound enabled");
                    String activityClassName = baseActivity.getClass().getName();
                    ClassLoader classLoader = baseActivity.getClass().getClassLoader();
                    ClassLoader bundleClassLoader = savedInstanceState.getClassLoader();
                    if (classLoader != null && bundleClassLoader != null) {
                        // Activities whose class name is in ignoredClassNames skip the repair; a
                        // null set ignores none.
                        Set<String> blackList = fixer.ignoredClassNames;
                        boolean blackListed;
                        if (blackList != null) {
                            blackListed = blackList.contains(baseActivity.getClass().getName());
                            if (blackListed) {
                                AppLogger.tag("FixClassNotFoundHelper")
                                        .info("FixClassNotFound match Activities black list, activityClassName: "
                                        .concat(activityClassName));
                            }
                        } else {
                            blackListed = false;
                        }
                        if (!blackListed) {
                            fixer.fixBundle(activityClassName, classLoader, savedInstanceState);
                            // With fixSavedState on, the nested Bundle that the androidx
                            // saved-state registry keeps under this key gets the same repair for
                            // its child bundles.
                            if (fixer.fixSavedState) {
                                Bundle savedState = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                                if (savedState != null) {
                                    fixer.fixChildBundles(activityClassName, classLoader, savedState);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                AppLogger.tag("FixClassNotFoundHelper")
                        .error("FixClassNotFound error activityClassName: ".concat(baseActivity.getClass().getName()), e);
            }
        }
        baseActivity.super$onCreate(savedInstanceState);

        // Without privacy consent, the activity opens the splash route and finishes before
        // registering for events or setting content.
        if (!PrivacyChecker.checkPrivacyPolicy(null)) {
            ARouter.getInstance().build("/launcher/splash").navigation(baseActivity);
            ActivityAop.onPreFinish(baseActivity, "com.torveria.duapp.common.ui.BaseActivity", "onCreate_aroundBody0");
            baseActivity.finish();
            return;
        }
        PrivacyChecker.checkPrivacyPolicy(null);
        baseActivity.applyOrientation();
        // Registers only once, even if this runs again for the same instance.
        if (!EventDispatcher.getDefault().isRegistered(baseActivity)) {
            EventDispatcher.getDefault().register(baseActivity);
        }
        // ARouter fills the activity's autowired fields from the launching intent before any init
        // hook reads them.
        ARouter.getInstance().inject(baseActivity);

        // 设置 initView 之前
        baseActivity.onBeforeContentView();
        View decorView;
        try {
            // The decor view serves only as the parent for layout params during inflation; if the
            // window throws, inflation goes on with a null parent.
            decorView = baseActivity.getWindow().getDecorView();
        } catch (Exception e) {
            e.printStackTrace();
            decorView = null;
        }
        ViewGroup contentView = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;


        View view = baseActivity.createContentView(baseActivity.getLayoutInflater(),
                contentView,
                savedInstanceState);
        // rootView must be set before the init hooks and ensurePlaceholder, which searches under
        // it.
        baseActivity.rootView = view;
        baseActivity.setContentView(view);


        baseActivity.callbacks = new ArrayList<>();
        // Hook order: initData with the Bundle, initData without it, initView2, then initView with
        // the Bundle, which by default calls initView().
        baseActivity.initData(savedInstanceState);
        baseActivity.initData();
        baseActivity.initView2();
        baseActivity.initView(savedInstanceState);

        // The flags are reset last, so the first onResumeBody sees skipNextResume true and skips
        // onResumeAfterSkip.
        baseActivity.stateSaved = false;
        baseActivity.skipNextResume = true;
    }

    /**
     * Override this method to setContentView.
     */
    @Nullable
    public View createContentView(@NotNull LayoutInflater inflater,
                                  @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        // A non-null binding wins, and only when it is null is the deprecated layout id used; -1
        // from both defaults throws. For example, a subclass overriding neither method gets the
        // RuntimeException during create.
        ViewBinding viewBinding = createViewBinding(inflater, container, false);
        if (viewBinding != null) {
            return viewBinding.getRoot();
        }

        int layoutId = getLayoutId();
        if (layoutId == -1) {
            throw new RuntimeException("Please override onCreateViewBinding(LayoutInflater, ViewGroup, boolean) or getLayout()");
        }
        // attachToRoot is false because setContentView attaches the view afterwards.
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * 设置 initView 之前
     */
    public void onBeforeContentView() {
    }

    /**
     * Returning null here makes createContentView fall back to getLayoutId.
     */
    public ViewBinding createViewBinding(@NotNull LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        return null;
    }

    public void onPreInitView() {
    }

    public void initView2() {
    }

    /**
     * The view hook that screens override with or without the saved state; runs after initView2.
     */
    public void initView(@Nullable Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
    }

    /**
     * @param savedInstanceState 用于之前已经实例化过fragment的情况
     */
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The data hook without the saved state; runs right after initData(Bundle).
     */
    public void initData() {
    }

    /**
     * 请使用 createViewBinding
     *
     * @return -1
     */
    @Deprecated
    @LayoutRes
    public int getLayoutId() {
        // -1 is the sentinel that createContentView treats as no layout.
        return -1;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is replaced by the one AppVersionInfo.resetFontScale returns, and the
        // method is final so subclasses keep this.
        super.attachBaseContext(AppVersionInfo.resetFontScale(newBase));
    }

    @Override
    public final Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1.0 is handed to resetFontScaleIfNeeded on each call.
        if (res.getConfiguration().fontScale != 1.0f) {
            AppVersionInfo.resetFontScaleIfNeeded(res);
        }
        LanguageManager languageManager = LanguageManager.getInstance();
        try {
            // Locale sync runs only after LanguageManager has been initialized.
            if (LanguageManager.initialized.get()) {
                Configuration configuration = res.getConfiguration();
                Locale current;
                // From API 24 the first entry of the LocaleList is the primary locale; older
                // releases expose the single locale field.
                if (Build.VERSION.SDK_INT >= 24) {
                    current = configuration.getLocales().get(0);
                } else {
                    current = configuration.locale;
                }
                String language = languageManager.language;
                // Locales are compared by the codes LanguageManager stores:
                // Locale.TRADITIONAL_CHINESE maps to zh-rTW, any other locale to its language
                // code. For example, current en_US gives en, so with language zh the block below
                // runs; current zh_TW against zh-rTW matches and nothing changes.
                if (current != null && !TextUtils.equals(Locale.TRADITIONAL_CHINESE.equals(current) ? "zh-rTW" : current.getLanguage(), language)) {
                    // Switch the resources to the locale registered for the selected language
                    Configuration newConfig = res.getConfiguration();
                    String targetLanguage = LanguageManager.getInstance().language;
                    Locale target = null;
                    // Picks the first registry locale whose code matches the selected language;
                    // with no match, target stays null.
                    for (Object value : LanguageRegistry.LOCALE_NAMES.values()) {
                        Locale candidate = (Locale) value;
                        String code = candidate == null ? null
                                : candidate == Locale.TRADITIONAL_CHINESE ? "zh-rTW" : candidate.getLanguage();
                        if (Objects.equals(code, targetLanguage)) {
                            target = candidate;
                            break;
                        }
                    }
                    newConfig.setLocale(target);
                    // The configuration is updated in place on these Resources, and the update
                    // count grows by one.
                    res.updateConfiguration(newConfig, res.getDisplayMetrics());
                    languageManager.requestCount.incrementAndGet();
                    // Past maxUpdateCount, throw null raises a NullPointerException, which the
                    // catch below reports before the method returns res.
                    if (languageManager.requestCount.get() > languageManager.maxUpdateCount) {
                        languageManager.requestCount.get();
                        languageManager.updateState.get();
                        throw null;
                    }
                    return res;
                }
            }
        } catch (Throwable t) {
            // Any failure is reported under the LanguageManager tag, and the resources are
            // returned as they stand.
            ErrorReporter.DEFAULT.withTag("LanguageManager").report("updateLocale4Activity", t.toString(), t);
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        // Below API 24, a back press after the state was saved is logged and dropped.
        if (isPreNougat && stateSaved) {
            AppLogger.tag(tag).info("onBackPress state is saved!!");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // The quit event is tracked after super.finish and carries the concrete class name as
        // page_name.
        PeldalioAnalyzeFactory.trackEvent("common_page_quit_click", Collections.singletonMap("page_name", getClass().getName()));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        LargeScreenStatusBarCompatUtil.applyStatusBarCompat(this, false);

        // Only with EnvFlags.enabled does a changed font scale trigger getResources, whose
        // override resets it.
        if (EnvFlags.enabled) {
            if (newConfig.fontScale != 1.0f) {
                // getResources() resets the font scale
                getResources();
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRefresh2() {
        // With enforceCheck true, a missing placeholder throws when EnvFlags.enabled is on;
        // otherwise nothing is shown.
        ensurePlaceholder(true);
        if (placeholderLayout != null) {
            placeholderLayout.showNetworkError(new BaseActivityFunction(this, 0));
        }
    }

    @Override
    public void onLoadMore() {
        // Shows the real content and dismisses any progress dialog.
        ensurePlaceholder(true);
        if (placeholderLayout != null) {
            placeholderLayout.showTargetView();
        }
        onShow();
    }

    @Override
    public void onRetry() {
        // There is no enforced check here; without a placeholder, a progress dialog with an empty
        // message stands in for the loading view.
        ensurePlaceholder(false);
        if (placeholderLayout != null) {
            placeholderLayout.showLoading(null);
        } else {
            showProgressDialog("");
        }
    }

    public void showEmpty() {
        ensurePlaceholder(true);
        if (placeholderLayout != null) {
            placeholderLayout.showEmpty(-1, null, null, new BaseActivityClickListener((BaseLeftBackActivity) this));
        }
    }

    /**
     * Looks the placeholder up only while the field is null, so a missing view is searched for
     * again on each call, and rootView must already be set. It throws only when the view is
     * missing, EnvFlags.enabled is on and enforceCheck is true.
     */
    public final void ensurePlaceholder(boolean enforceCheck) {
        if (placeholderLayout == null) {
            placeholderLayout = (PlaceholderLayout) rootView.findViewWithTag("DU_PlaceholderLayout");
            if (placeholderLayout == null) {
                if (EnvFlags.enabled && enforceCheck) {
                    throw new NullPointerException("You Must add PlaceholderLayout in your layout xml at first!!!");
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marked only after super has written the state.
        stateSaved = true;
    }

    @Override
    public void onResume() {
        BaseActivity$_boostWeave.ActivityMethodWeaver_onResume(this);
    }

    public static final void onResumeBody(BaseActivity activity) {
        // super.onResume runs first, so the activity is already resumed when the status bar fix
        // and the hooks run.
        activity.super$onResume();
        LargeScreenStatusBarCompatUtil.applyStatusBarCompat(activity, false);

        // Null means not yet decided: it becomes FALSE only once ServiceLocator returns a login
        // service, and otherwise stays null for the next resume.
        if (activity.resumeFlag == null) {
            if (ServiceLocator.getLoginService() != null) {
                activity.resumeFlag = Boolean.FALSE;
            }
        } else if (activity.resumeFlag) {
            activity.resumeFlag = Boolean.FALSE;
            activity.onResumeDeferred();
        }
        AppLogger.info(activity.tag + " is resume..");
        activity.resumeTime = System.currentTimeMillis();
        // skipNextResume is true only on the first resume after onCreateBody, so this hook runs on
        // later resumes; it is cleared below.
        if (!activity.skipNextResume) {
            activity.onResumeAfterSkip();
        }

        activity.stateSaved = false;
        activity.skipNextResume = false;
    }

    @ActivityMethod
    @Override
    public void onPause() {
        // Unlike create, start and resume, pause is not timed or reported to
        // UIComponentDispatcher. The advice gets the activity and its join point, and any
        // Throwable is rethrown unchanged.
        try {
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(pauseJoinPoint, this, this);
            ALAspect aspect = ALAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.almExecute(new ActivityOnPauseAdvice(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static final void onPauseBody(BaseActivity activity) {
        activity.super$onPause();
        AppLogger.info(activity.tag + " is pause..");
    }

    @ActivityMethod
    @Override
    public void onStop() {
        try {
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(stopJoinPoint, this, this);
            ALAspect aspect = ALAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.almExecute(new ActivityTouchAdvice(args, 0).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static final void onStopBody(BaseActivity activity) {
        activity.super$onStop();
        // Marked saved after super.onStop has run; onStartBody clears it again.
        activity.stateSaved = true;
    }

    @Override
    public void onStart() {
        BaseActivity$_boostWeave.ActivityMethodWeaver_onStart(this);
    }

    public static final void onStartBody(BaseActivity activity) {
        activity.super$onStart();
        // Cleared after super.onStart, so a restarted activity on an older release accepts back
        // presses again.
        activity.stateSaved = false;
    }

    @ActivityMethod
    @Override
    public void onDestroy() {
        try {
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(destroyJoinPoint, this, this);
            ALAspect aspect = ALAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.almExecute(new ActivityOnDestroyAdvice(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static final void onDestroyBody(BaseActivity baseActivity) {
        baseActivity.onShow();
        // Cleanup callbacks run before super.onDestroy, and the loop is skipped when EmptyChecks
        // reports the list empty.
        if (!EmptyChecks.isEmptyList(baseActivity.callbacks)) {
            Iterator it = baseActivity.callbacks.iterator();
            while (it.hasNext()) {
                ((CleanupCallback) it.next()).cleanup();
            }
        }

        baseActivity.super$onDestroy();

        // trackingEnabled is final TRUE, so unregistering depends only on whether the activity is
        // registered; an activity finished at the privacy gate never registered.
        if (baseActivity.trackingEnabled) {
            if (EventDispatcher.getDefault().isRegistered(baseActivity)) {
                EventDispatcher.getDefault().unregister(baseActivity);
            }
        }
    }

    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Status bar styling runs after super.onPostCreate, once the content view exists.
        super.onPostCreate(savedInstanceState);
        applyStatusBar();
        LargeScreenStatusBarCompatUtil.applyStatusBarCompat(this, true);
    }

    public void applyStatusBar() {
        // Styling waits for privacy consent; until then the window keeps its default bars.
        if (!PrivacyChecker.checkPrivacyPolicy(null)) {
            return;
        }
        try {
            StatusBarUtil.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.transparent), 0);
            StatusBarUtil.setStatusBarDarkModeIfPresent(this, false);
            StatusBarUtil.setLightNavigationBar(this);
        } catch (Resources.NotFoundException e) {
            StatusBarUtil.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.transparent), 0);
            StatusBarUtil.setStatusBarDarkModeIfPresent(this, false);
            StatusBarUtil.setLightNavigationBar(this);
        }

    }

    @Override
    public Object getSystemService(@NonNull String name) {
        // Whitelist rules: '*.name' matches the service for any activity, 'Class.name' for one
        // activity, and '!Class.*' excludes that activity. For example, com.a.Foo asking for
        // connectivity matches '*.connectivity', so unless '!com.a.Foo.*' is present, the
        // application context's service is returned.
        boolean enabled = serviceFixEnabled;
        String thisClassName = getClass().getName();
        try {
            if (!enabled) {
                return super.getSystemService(name);
            }

            // Whitelisted services are taken from the application context
            if (serviceWhitelist != null) {
                if (serviceWhitelist.contains("*." + name)
                        || serviceWhitelist.contains(thisClassName + "." + name)) {
                    if (!serviceWhitelist.contains("!" + thisClassName + ".*")) {

                        Object ret = getApplicationContext().getSystemService(name);
                        // A null from the application context is logged, and the call falls
                        // through to the activity's own getSystemService.
                        if (ret != null) {
                            return ret;
                        }
                        BM.app().log("FixGetSystemServiceLeak", new HashMap<String, String>() {
                            {
                                put("String1", "getSystemService");
                                put("String2", "return_null");
                                put("String3", thisClassName);
                                put("String4", name);
                            }
                        });
                    }
                }
            }
        } catch (Throwable tr) {
            // Errors are logged with the full stack trace. The original Throwable is rethrown only
            // under EnvFlags.enabled or verbose; otherwise the activity's own service is returned.
            try {
                AppLogger.tag("FixGetSystemServiceLeak")
                        .error("error enabled: " + enabled + ", thisClassName: " + thisClassName + ", serviceName: " + name, tr);

                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                tr.printStackTrace(pw);
                BM.app().log("FixGetSystemServiceLeak", new HashMap<String, String>() {
                    {
                        put("String1", "getSystemService");
                        put("String2", "error");
                        put("String3", thisClassName);
                        put("String4", name);
                        put("String5", sw.toString());
                    }
                });
            } catch (Throwable e) {
                // A failure while logging is also rethrown only under the debug flags.
                if (EnvFlags.enabled || EnvFlags.verbose) {
                    throw e;
                }
            }
            if (EnvFlags.enabled || EnvFlags.verbose) {
                throw tr;
            }
        }
        return super.getSystemService(name);
    }

    /**
     * Reloads the manifest label through the overridden getResources so the title follows the
     * selected language. A labelRes of 0 means no label resource, and the title is left as is;
     * errors are reported, not thrown.
     */
    private void fixToolbarTitle4FirstLaunch() {
        try {
            if (LanguageManager.initialized.get()) {
                ActivityInfo ai = getPackageManager().getActivityInfo(getComponentName(), 0);
                if (ai.labelRes > 0) {
                    setTitle(getResources().getString(ai.labelRes));
                }
            }
        } catch (Throwable t) {
            ErrorReporter.DEFAULT.withTag("LanguageManager").report("fixToolbarTitle4FirstLaunch", t.toString(), t);
        }
    }

    /**
     * Computed once at class load; it gates the back-press check.
     */
    public static final boolean isPreNougat = Build.VERSION.SDK_INT < 24;
    public static final boolean serviceFixEnabled = true;
    /**
     * Entries use the formats read by getSystemService; connectivity and display are served from
     * the application context for all activities.
     */
    public static final HashSet serviceWhitelist = new HashSet();

    static {
        serviceWhitelist.add("*.connectivity");
        serviceWhitelist.add("*.display");
    }

    @Override
    public void onError(String message) {
        // Null messages and destroyed activities produce no toast.
        if (message == null) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        if (!message.equals(getString(2131757572)) && !message.equals(getString(2131757573))
                && !message.equals(getString(2131757569)) && !message.equals(getString(2131757571))) {
            if (!message.equals(getString(2131757572))) {
                ToastUtils.showToast(message);
            }
        } else {
            ToastUtils.showToast(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(@NonNull NetworkChangeEvent event) {
        // Fills the shared cache only while it is empty; a populated lastNetworkInfo is left
        // untouched by later events.
        if (NetworkChangeHelper.lastNetworkInfo == null) {
            NetworkChangeHelper helper = NetworkChangeHelper.instance;
            if (helper != null) {
                NetworkInfo info = null;
                try {
                    ConnectivityManager manager = helper.connectivityManager;
                    if (manager != null) {
                        info = manager.getActiveNetworkInfo();
                    }
                } catch (Exception ignored) {
                    // keep the cached network info
                }
                if (info != null) {
                    NetworkChangeHelper.lastNetworkInfo = info;
                }
            }
        }
    }

    /**
     * Empty by default; subclasses override it to handle SCEvent on the main thread.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(@NonNull SCEvent event) {

    }


    public final void showProgressDialog(@NonNull String message) {
        // Replaces any current dialog with a cancelable message dialog.
        onShow();
        dialog = CommonDialogs.showMessageDialog(this, message, true);
    }

    /**
     * 显示 Dialog。
     *
     * @param message 消息
     */
    public final void showCancelableDialog(@NotNull String message, boolean cancelable) {
        // Any current dialog is dismissed before the new one is cached.
        onShow();
        dialog = CommonDialogs.showMessageDialog(this, message, cancelable);
    }

    /**
     * 返回当前页面Title包括当前页面下的Fragment
     */
    @Override
    public
    @Nullable
    String getTitle2() {
        // Builds 'SimpleName:title' for each visible fragment that provides a title, or the name
        // and a space when its title is empty, then appends the intent and its extras. For
        // example, a visible HomeFragment titled Home yields HomeFragment:Home followed by the
        // intent text; any exception yields null.
        try {
            StringBuilder sb = new StringBuilder();
            ArrayList<Fragment> fragments = new ArrayList<>();
            VisibleFragments.collectVisibleFragments(fragments, getSupportFragmentManager().getFragments());
            if (!fragments.isEmpty()) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof TitleProvider) {
                        sb.append(fragment.getClass().getSimpleName());
                        String title = ((TitleProvider) fragment).getTitle2();
                        if (!TextUtils.isEmpty(title)) {
                            sb.append(":").append(title);
                        } else {
                            sb.append(" ");
                        }
                    }
                }
            }
            Intent intent = getIntent();
            if (intent != null) {
                sb.append("activity intent:").append(intent.toString());
                if (intent.getExtras() != null) {
                    sb.append("activity extra:").append(intent.getExtras().toString());
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onTitleChanged(@NotNull String title) {
        // With a dialog showing, the title replaces its message text, with tv_message looked up
        // once and cached. Without a dialog, a non-cancelable one is opened with the title.
        if (dialog != null) {
            if (messageView == null) {
                View view = dialog.getView();
                if (view != null) {
                    messageView = view.findViewById(R.id.tv_message);
                }
            }

            if (messageView != null) {
                messageView.setText(title);
            }
        } else {
            showCancelableDialog(title, false);
        }
    }

    @Override
    public final String getScreenUrl() {
        return "";
    }

    /**
     * Final TRUE; it is read only by onDestroyBody before unregistering.
     */
    public final Boolean trackingEnabled = Boolean.TRUE;

    @Override
    public final JSONObject getTrackProperties() throws JSONException {
        // Page properties hold the instance hash code, so two instances of one screen differ, plus
        // the intent and extras text.
        JSONObject properties = new JSONObject();
        StringBuilder sb = new StringBuilder();
        sb.append("activity hashcode:").append(hashCode()).append(" ");
        Intent intent = getIntent();
        if (intent != null) {
            sb.append("activity intent:").append(intent.toString());
            if (intent.getExtras() != null) {
                sb.append("activity extra:").append(intent.getExtras().toString());
            }
        }
        properties.put("page_properties", sb.toString());
        return properties;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Same unchecked rethrow as in the weave class: the cast is erased and the original
        // Throwable is kept.
        throw (T) thrown;
    }

    /**
     * Static body methods cannot call super, so these private helpers give them each
     * AppCompatActivity implementation.
     */
    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onStop() {
        super.onStop();
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
