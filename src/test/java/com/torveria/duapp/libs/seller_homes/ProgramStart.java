package com.torveria.duapp.libs.seller_homes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.dialog.PrivacyDialogV2;
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadFactory;
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadTaskRunnable;

import api.model.RestClient;
import app.debug.StandInConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The program's start as the Android host runs it, for tests: Robolectric has already created
 * DuApplication from the manifest; this opens the launcher activity, agrees to the privacy dialog
 * (which starts the launch's init) and opens the screens that the program starts, drawing each
 * screen's first frame as the host would (the launch's later init waits for the home page's).
 */
public final class ProgramStart {

    private static StandInServer server;

    private ProgramStart() {
    }

    /**
     * The stand-in server, one for the whole run: the app keeps its request clients (and the
     * services built on them) in statics, so every test's requests must find the same live server.
     * Points the app's hosts at it and drops RestClient's cached clients; the start (splash) calls it
     * before the launch init, which reads the hosts; call it again after the launch init (agreeToPrivacy,
     * home), which reads the host choice, and before the screen's requests.
     */
    public static StandInServer standIn() throws IOException {
        if (server == null) {
            server = new StandInServer().start(0);
        }
        StandInConfig.install(server.baseUrl());
        RestClient.instance = null;
        return server;
    }

    /** The first start: SplashActivity with its privacy dialog. */
    public static SplashActivity splash() throws Exception {
        // the launch that the agreement starts reads the hosts (the hot-fix fetch's among them) once a run
        standIn();
        createTheProviders();
        return open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /**
     * Android creates the manifest's content providers when the process starts (utilcodex's
     * UtilsFileProvider runs Utils.init there, on the main thread); Robolectric creates one only
     * when a resolver first asks for its authority.
     */
    public static void createTheProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
    }

    public static PrivacyDialogV2 privacyDialog(SplashActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrivacyDialogV2) {
                return (PrivacyDialogV2) fragment;
            }
        }
        return null;
    }

    /** Starts the program and agrees to the privacy dialog; returns the intent of the home page that it routes to. */
    public static Intent agreeToPrivacy() throws Exception {
        privacyDialog(splash()).binding.tvAgreeAndContinue.performClick();
        Intent home = nextStartedActivity();
        if (home == null) {
            // About one start in a hundred, late in a CI run of every test in one JVM on 2 cores, the agreed
            // route started nothing within the wait (cause not found; the same test passes on the next run).
            // SplashActivityTest checks the agreed route itself; for the other tests' start the route is
            // asked once more, as the splash's next start asks it.
            System.err.println("ProgramStart: the agreed home route started nothing: routes hold it "
                    + routeTableHolds("/sellerHome/HomePage") + ", router pool " + app.init2.ARouterExecutor.instance);
            ARouter.getInstance().build("/sellerHome/HomePage").navigation();
            home = nextStartedActivity();
        }
        return home;
    }

    private static boolean routeTableHolds(String path) throws Exception {
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        return ((java.util.Map<?, ?>) routes.get(null)).containsKey(path);
    }

    /** Starts the program, agrees to the privacy dialog and opens the home page that it routes to. */
    public static Activity home() throws Exception {
        return open(agreeToPrivacy());
    }

    /**
     * The next activity that the program started: the router hands a navigation to its
     * interceptors on a worker thread, then starts the screen on the main thread. Waits up to 15 s
     * (a loaded machine's worker threads are slow).
     */
    public static Intent nextStartedActivity() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Opens the activity that the intent names. */
    public static Activity open(Intent intent) throws Exception {
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Creates, starts and resumes the activity, draws its first frame (Robolectric lays windows
     * out but draws none) and lets two seconds pass, in which the main thread runs what the
     * launch's worker threads hand it.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return activity;
    }

    /** Whether the image loader's preload thread is in the middle of a preload. */
    private static boolean preloading() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getName().equals("DuImage-PreLoad")) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (frame.getClassName().equals(LoadTaskRunnable.class.getName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each test has an application of its own; the router keeps its first init in statics, and the
     * config center its record of early calls. Call from an @After so that the next test's
     * application initialises the router again and starts with no record.
     */
    public static void forgetTheRouter() throws Exception {
        // the image loader's one preload thread waits, for each preload, until the main thread has added the load's
        // lifecycle observer; a wait begun as the test ends would never be answered (the next test's main thread
        // starts with an empty queue) and would hold every later preload: the main thread answers it now
        for (int i = 0; i < 100 && preloading(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // a page's image load that the test never saw end stays counted as running, which holds every later preload
        LoadFactory.loadCount.set(0);
        LoadFactory.urlList.clear();
        // the router runs every interceptor chain on its one-thread pool; a route left waiting for a login (the login
        // interceptor waits minutes) would hold up the next test's navigation and its interceptors' init: drop the
        // waiting route's login listener and the pool (the next test's init makes a new one)
        try {
            app.router.ServiceLocator.getAccountService().addLoginListener(null);
        } catch (RuntimeException noAccountService) {
            // no application started in this test
        }
        if (app.init2.ARouterExecutor.instance != null) {
            app.init2.ARouterExecutor.instance.shutdownNow();
            app.init2.ARouterExecutor.instance = null;
        }
        for (String name : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        // the config calls that a test made before the launch init are recorded for the init, which throws on
        // them in developer builds: one process's record, not the next test's
        app.config2.ConfigCenter.exceptions.clear();
        // a seller that a test logged in, and the top-activity tracker, which registers with the first application
        // that starts only: the next test starts signed out and tracks its own application's activities
        com.torveria.duapp.common.base.delegate.utils.UserSession.instance = null;
        Field registered = lifecycle.ActivityTracker.class.getDeclaredField("registered");
        registered.setAccessible(true);
        registered.setBoolean(lifecycle.ActivityTracker.Holder.INSTANCE, false);
        // the app's event bus is one a process: the subscribers that a test's screens registered (which no test
        // destroys) would take the next test's events
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // no test destroys its activities, so the lists that a process keeps of its live activities would keep every
        // test's activities, and through them its application, for the rest of the run: the started activities and
        // their count (ActivityTracker), the created ones (the compat hooks' tracker) and the dialogs' activity stack
        synchronized (lifecycle.ForegroundCounter.activities) {
            lifecycle.ForegroundCounter.activities.clear();
        }
        Field started = lifecycle.ForegroundCounter.class.getDeclaredField("count");
        started.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicInteger) started.get(null)).set(0);
        app.activity.fix.ActivityLifecycleTracker.activities.clear();
        app.dialog.util.ActivityStack.INSTANCE.activities.clear();
        // the floating window keeps the application that first opened the home page (whose home registers its
        // activity callbacks, once), its current and hidden activity and its view: the next test's home registers
        // with its own application and counts its own started activities
        com.torveria.duapp.libs.seller_common.floating.AppFloatingManager floating =
                com.torveria.duapp.libs.seller_common.floating.AppFloatingManager.INSTANCE;
        new com.torveria.duapp.libs.seller_common.floating.RemoveFloatingViewTask().run();
        floating.setApplication(null);
        floating.setCurrentActivity(null);
        floating.setStartedActivityCount(0);
        floating.setInForeground(false);
        // the recycler views that are attached to a window, which the main thread's prefetcher lists until they are
        // detached (never, in a test): the next test's first recycler view makes a new one
        Field prefetcher = Class.forName("androidx.recyclerview.widget.GapWorker").getDeclaredField("sGapWorker");
        prefetcher.setAccessible(true);
        ((ThreadLocal<?>) prefetcher.get(null)).remove();
        // the questionnaire requests, each with its page, that the page's destroy releases
        com.torveria.duapp.libs.seller_homes.qsn.QsnHelper2.tasks.clear();
        // the clipboard helper, which keeps the clipboard service of the application that first asked for it
        com.torveria.duapp.common.utils.ClipboardUtils.instance = null;
        // the cashier's pre-built views, each with its page, which the page's destroy removes
        com.torveria.duapp.modules.du_mall_common.viewcache.ViewAsyncHelper.instance.cache.clear();
        // the toasts queued on the process's one toast handler, each with its application (the handler's own reset)
        if (com.torveria.duapp.common.utils.ToastUtils.toastConfig != null) {
            com.torveria.duapp.common.utils.ToastUtils.toastConfig.handleMessage(
                    android.os.Message.obtain(com.torveria.duapp.common.utils.ToastUtils.toastConfig, 3));
        }
        // the answers that the test set on the run's stand-in are its own
        if (server != null) {
            Field answers = StandInServer.class.getDeclaredField("answers");
            answers.setAccessible(true);
            ((java.util.Map<?, ?>) answers.get(server)).clear();
        }
    }
}
