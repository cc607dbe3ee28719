package app.client;

import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity;

import app.bridge.ActivityResultHandler;
import app.bridge.ConfigStore;
import app.bridge.ContextStarter;
import app.bridge.EventSender;
import app.bridge.Launcher;
import app.bridge.LoadCallback;
import app.bridge.PaySelectorShower;
import app.bridge.PermissionChecker;
import app.bridge.Tracker;
import app.bridge.UrlResolver;
import app.bridge.WebNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the bridge implementations plus a per-instance StageState; every field is final, but
 * StageState itself stays mutable.
 */
public final class FinancialStageConfig {
    @Nullable
    public final BizIdentity bizIdentity;
    @Nullable
    public final String tag;
    /**
     * Constructor arguments are stored as given, so any nullable field is null when the caller
     * passes null.
     */
    @Nullable
    public final EventSender preloadTask;
    @Nullable
    public final ContextStarter contextStarter;
    @Nullable
    public final Tracker apmTask;
    @NotNull
    public final StageState stageState;
    @Nullable
    public final LoadCallback soLoadTask;
    @Nullable
    public final PermissionChecker soLoadInterceptor;
    @Nullable
    public final PermissionChecker permissionChecker;
    @Nullable
    public final ActivityResultHandler permissionTask;
    @Nullable
    public final ActivityResultHandler fenririaTask;
    @Nullable
    public final WebNavigator networkTask;
    @Nullable
    public final Launcher uploadTask;
    @Nullable
    public final UrlResolver configTask;
    @Nullable
    public final ConfigStore deviceTask;
    @Nullable
    public final PaySelectorShower riskTask;

    /** The finance pages' tracking task: the Tracker held as apmTask. */
    @Nullable
    public Tracker getSdkTask() { return apmTask; }

    /** The same Tracker, under the name other finance pages read. */
    @Nullable
    public Tracker getTracker() { return apmTask; }

    /** The event tracker of the banners and bill pages: the same Tracker. */
    @Nullable
    public Tracker getEventTracker() { return apmTask; }

    /** The key-value settings: the ConfigStore held as deviceTask. */
    @Nullable
    public ConfigStore getKvStorage() { return deviceTask; }

    /** Opens a URL in a context: the ContextStarter. */
    @Nullable
    public ContextStarter getInitTask() { return contextStarter; }

    /**
     * Each task implementation is stored in the field named for the task that the finance pages
     * read, typed by the bridge interface they call on it.
     */
    public FinancialStageConfig(BizIdentity bizIdentity,
                                EventSender preloadTask,
                                ContextStarter contextStarter,
                                Tracker apmTask,
                                LoadCallback soLoadTask,
                                PermissionChecker soLoadInterceptor,
                                PermissionChecker permissionChecker,
                                ActivityResultHandler permissionTask,
                                ActivityResultHandler fenririaTask,
                                WebNavigator networkTask,
                                Launcher uploadTask,
                                UrlResolver configTask,
                                ConfigStore deviceTask,
                                PaySelectorShower riskTask) {
        // Each config gets its own StageState starting with no error message, so instances never
        // share state.
        StageState state = new StageState();
        state.errorMessage = null;
        this.bizIdentity = bizIdentity;
        // tag is always the empty string; no parameter sets it.
        this.tag = "";
        this.preloadTask = preloadTask;
        this.contextStarter = contextStarter;
        this.apmTask = apmTask;
        this.stageState = state;
        this.soLoadTask = soLoadTask;
        this.soLoadInterceptor = soLoadInterceptor;
        this.permissionChecker = permissionChecker;
        this.permissionTask = permissionTask;
        this.fenririaTask = fenririaTask;
        this.networkTask = networkTask;
        this.uploadTask = uploadTask;
        this.configTask = configTask;
        this.deviceTask = deviceTask;
        this.riskTask = riskTask;
    }
}
