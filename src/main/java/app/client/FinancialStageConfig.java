package app.client;

import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$ActivityResultHandlerImpl;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$ConfigStoreImpl;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$ContextStarterImpl;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$EventSenderImpl;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$LauncherImpl;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$LoadCallbackImpl;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$PaySelectorShowerImpl;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$TrackerImpl;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$UrlResolverImpl;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$WebNavigatorImpl;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$FenririaLoader;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$onTaskRun$soLoadInterceptorImpl$1;
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask$onTaskRun$wbFaceAuthSoLoadInterceptorImpl$1;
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
    public final PaySelectorShower preloadTask;
    @Nullable
    public final ContextStarter contextStarter;
    @Nullable
    public final Tracker apmTask;
    @NotNull
    public final StageState stageState;
    @Nullable
    public final LoadCallback soLoadTask;
    @Nullable
    public final PermissionChecker permissionChecker;
    @Nullable
    public final ActivityResultHandler permissionTask;
    @Nullable
    public final WebNavigator uploadTask;
    @Nullable
    public final Launcher riskTask;
    @Nullable
    public final UrlResolver configTask;
    @Nullable
    public final ConfigStore deviceTask;
    @Nullable
    public final EventSender adidTask;

    /** The finance pages' tracking task: the Tracker held as apmTask. */
    @Nullable
    public Tracker getSdkTask() { return apmTask; }

    /**
     * Each concrete task implementation is stored in the field typed by the bridge interface it
     * implements, so field names follow task names rather than types, e.g. uploadTask holds the
     * WebNavigator and deviceTask holds the ConfigStore.
     */
    public FinancialStageConfig(BizIdentity bizIdentity,
                                FinancialStageTask$PaySelectorShowerImpl preloadTask,
                                FinancialStageTask$ContextStarterImpl contextStarter,
                                FinancialStageTask$TrackerImpl apmTask,
                                FinancialStageTask$LoadCallbackImpl soLoadTask,
                                FinancialStageTask$onTaskRun$soLoadInterceptorImpl$1 soLoadInterceptor,
                                FinancialStageTask$onTaskRun$wbFaceAuthSoLoadInterceptorImpl$1 permissionChecker,
                                FinancialStageTask$ActivityResultHandlerImpl permissionTask,
                                FinancialStageTask$FenririaLoader networkTask,
                                FinancialStageTask$WebNavigatorImpl uploadTask,
                                FinancialStageTask$LauncherImpl riskTask,
                                FinancialStageTask$UrlResolverImpl configTask,
                                FinancialStageTask$ConfigStoreImpl deviceTask,
                                FinancialStageTask$EventSenderImpl adidTask) {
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
        // permissionChecker receives the wbFaceAuthSoLoadInterceptorImpl instance, which must
        // implement PermissionChecker.
        this.permissionChecker = permissionChecker;
        this.permissionTask = permissionTask;
        this.uploadTask = uploadTask;
        this.riskTask = riskTask;
        this.configTask = configTask;
        this.deviceTask = deviceTask;
        this.adidTask = adidTask;
    }
}
