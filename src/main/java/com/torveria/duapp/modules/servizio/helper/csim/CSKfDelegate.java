/*
 * Sets up and runs a customer-service instant-messaging client for the app as a lazily created
 * singleton. initServizio builds a configuration from the selected host environment and device
 * details, publishes it as OctopusKit.sOption and stores the application context. startServizio
 * and showServizio both return early until that has happened. startServizio connects the signed-in
 * account, logging out a previous session whose user or token differs, then resets the socket boot
 * state and subscribes it to connection, network, lifecycle and report streams. showServizio
 * initialises the IM manager once from the published configuration.
 */
package com.torveria.duapp.modules.servizio.helper.csim;

import app.aigc.AigcExifConfig;
import app.aigc.DefaultConfigHolder;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.context.AppContextHolder;

import com.torveria.duapp.common.bean.IMEnvConfig;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.common.utils.AppVersionInfo;
import com.torveria.duapp.common.utils.TextBlankUtils;
import com.torveria.duapp.libs.customer_service.api.OctopusOption;
import com.torveria.duapp.libs.customer_service.boot.ConnectionStatusLogger;
import com.torveria.duapp.libs.customer_service.boot.DuSocketBoot;
import com.torveria.duapp.libs.customer_service.boot.GroundStatusConsumer;
import com.torveria.duapp.libs.customer_service.boot.LifecycleStatusPairer;
import com.torveria.duapp.libs.customer_service.boot.NetworkChangeConsumer;
import com.torveria.duapp.libs.customer_service.boot.ResumeReconnectConsumer;
import com.torveria.duapp.libs.customer_service.framework.app.AppLifecycleManager;
import com.torveria.duapp.libs.customer_service.framework.ktextensions.rxjava.CompositeDisposableHelper;
import com.torveria.duapp.libs.customer_service.framework.ktextensions.rxjava.RxExtensionsKt;
import com.torveria.duapp.libs.customer_service.ubt.CustomerInfoConsumer;
import com.torveria.duapp.libs.customer_service.ubt.ReportDelegateHolder;
import com.torveria.duapp.libs.customer_service.ubt.ReportPointConsumer;
import com.torveria.duapp.libs.customer_service.ubt.UlcReportMonitor;
import com.torveria.duapp.modules.router.model.KfChatOption;
import com.torveria.duapp.modules.router.service.IDeveloperService;
import com.torveria.duapp.modules.router.service.IServizioService;
import com.torvivia.sdk.DuIMManager;
import com.torvivia.sdk.calibrator.DuTimeCalibrator;
import com.torvivia.sdk.client.ClientInitializer;
import com.torvivia.sdk.client.ClientOptions;
import com.torvivia.sdk.client.IMClientRegistry;
import com.torvivia.sdk.client.ObservableFactory;
import app.imclient.UlcClient;
import com.torvivia.sdk.client.observable.ConnectionObservable;
import com.torvivia.sdk.client.observable.NetworkObservable;
import com.torvivia.sdk.report.DuReportManager;

import app.tracking.Log2;

import customerservice.ActivityOpener;
import customerservice.AnalyticsReporter;
import customerservice.CodeLogSink;
import customerservice.EmptyValueEvaluator;
import customerservice.EmptyHookInstance;
import customerservice.EmptyTaskHookInstance;
import customerservice.LogHostFactory;
import customerservice.MerchantServiceHostFactory;

import app.debug.HostConfig;
import app.debug.HostManager;

import deviceinfo.DeviceInfoHelper;

import app.font.TypefaceLoader;

import app.qrcode.MerchantSession;
import app.qrcode.RunLengthPenalty;

import app.imclient.ConnectOption;
import app.imclient.InitOption;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import log.delegate.DelegatingLogger;
import logging.LogConfig;

import logging.Logger2;

import app.log.LogBridge;
import app.log.LogSink;
import app.log.OctopusKit;
import app.log.OctopusSettings;
import app.log.OctopusUserInfo;
import app.log.TorviviaTokenProvider;

import app.device.risk.DeviceRiskInfo;

import app.router.ServiceLocator;

import rx.android.scheduler.MainThreadScheduler;

public class CSKfDelegate implements IServizioService {
    /**
     * Application context, null until initServizio finishes; the other methods treat null as "not
     * initialised" and return early.
     */
    public Context context;
    public static volatile CSKfDelegate instance;

    @Override
    public final void init(Context context) {

    }

    /**
     * Installs the logging bridges before any other work so later calls log through them; being
     * private, instances come only from getInstance.
     */
    private CSKfDelegate() {
        Logger2.printer = new LogBridge();
        DelegatingLogger.delegate = CodeLogSink.INSTANCE;
        // The debug printer is installed only when a developer service is available.
        if (ServiceLocator.getDeveloperService() != null) {
            LogConfig.debugPrinter = new DelegatingLogger();
        }
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronised first check see a fully
     * built instance, and the lock ensures only one is created.
     */
    public static CSKfDelegate getInstance() {
        if (instance == null) {
            synchronized (CSKfDelegate.class) {
                if (instance == null) {
                    instance = new CSKfDelegate();
                }
            }
        }
        return instance;
    }

    @Override
    public final void initServizio(Context context) {
        // Runs only while no context is stored and a non-null one is given; since this.context is
        // set at the end, later calls do nothing.
        if (this.context == null && context != null) {
            OctopusOption option = new OctopusOption();
            // Fall back to the first host when the saved selection is out of range
            ArrayList hostList = HostManager.hosts;
            // For example, with 3 hosts and a saved index of 5 the index becomes 0 and the first
            // host is used; the list must hold at least one host, since index 0 is then read.
            if (HostManager.hostIndex >= hostList.size()) {
                HostManager.hostIndex = 0;
            }
            HostConfig hostConfig = (HostConfig) hostList.get(HostManager.hostIndex);
            IMEnvConfig envConfig = hostConfig.getEnvConfig();
            // A host without its own environment uses the release environment.
            if (envConfig == null) {
                envConfig = IMEnvConfig.RELEASE;
            }
            String envName = envConfig.getImEnvName();
            // The log host is assigned only for the release environment; other environments keep
            // whatever logHost the option already had.
            if (envName != null && envName.equals(IMEnvConfig.RELEASE.getImEnvName())) {
                option.logHost = "im-gateway-log.example";
            }

            IDeveloperService developerService = ServiceLocator.getDeveloperService();
            // A debug base URL overrides network info only when the developer service exists and
            // returns non-empty text.
            if (developerService != null) {
                String debugEvn = developerService.getBaseUrl();
                if (!TextUtils.isEmpty(debugEvn)) {
                    option.debugNetInfo = debugEvn;
                }
            }

            option.host = envConfig.getHost();
            option.channelCode = envConfig.getChannel();
            option.appKey = envConfig.getAppKey();
            option.appName = envConfig.getAppName();
            option.isSSL = envConfig.isSsl();
            option.envName = envConfig.getImEnvName();
            option.loginScheme = "merchant";
            option.deviceId = "Android";
            option.robotCustomerLoading = true;
            option.sendVideoCompressEnable = true;
            // The device id must be read first because the system agent below is derived from it.
            option.appDeviceId = DeviceInfoHelper.getDeviceUuid(context);
            option.appVersion = AppVersionInfo.getVersionName(context);
            option.systemAgent = DeviceRiskInfo.getRiskDeviceInfo(option.appDeviceId);
            option.httpHelper = new TextBlankUtils();
            option.priceFontTypeFace = TypefaceLoader.getInstance(context).getTypeface("DWSans-Wide-Bold.ttf");
            MerchantServiceHostFactory hostFactory = MerchantServiceHostFactory.INSTANCE;
            // The host factories are seeded from option.host and option.logHost, so this must
            // follow the assignments above.
            hostFactory.originHost = option.host;
            LogHostFactory logHostFactory = LogHostFactory.INSTANCE;
            logHostFactory.defaultHost = option.logHost;
            option.hostFactory = hostFactory;
            option.logHostFactory = logHostFactory;
            option.agentFactory = EmptyHookInstance.INSTANCE;
            option.routeHelper = ActivityOpener.INSTANCE;
            option.toastHelper = EmptyTaskHookInstance.INSTANCE;
            try {
                Log2.trace("customer-service", "init start time=" + System.currentTimeMillis());
                // startServizio later passes this stored application context to the client
                // initialiser.
                AppContextHolder.appContext = context.getApplicationContext();
                LogSink logReporter = option.logReporter;
                // When the option carries a log reporter it replaces the sink set in the
                // constructor.
                if (logReporter != null) {
                    DelegatingLogger.delegate = logReporter;
                }
                // The formatted option is what startServizio and showServizio read; if formatting
                // throws, sOption keeps its previous value and both methods may return early.
                OctopusKit.sOption = option.format();
                Log2.infoIf("customer-service", "OctopusKit:init option=" + OctopusKit.sOption, true);
                context.getApplicationContext();
                RunLengthPenalty.callback = option.routeHelper;
                if (AigcExifConfig.evaluator == null) {
                    AigcExifConfig.evaluator = DefaultConfigHolder.instance;
                }
            } catch (Exception e) {
                Log2.logLevel("customer-service", "OctopusKit:init failed", e);
            }
            Log2.trace("customer-service", "init finish time=" + System.currentTimeMillis());
            // These assignments sit outside the try block, so they run even when the steps above
            // fail.
            OctopusSettings.callback = new CSKfDelegateCallback();
            ReportDelegateHolder.delegate = AnalyticsReporter.INSTANCE;
            AigcExifConfig.evaluator = EmptyValueEvaluator.INSTANCE;
            // Storing the context last marks initialisation as complete for every other method.
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public final void startServizio(Context context) {
        // Both the stored context and the published option are required; otherwise the call does
        // nothing.
        if (this.context == null || OctopusKit.sOption == null) {
            return;
        }
        Log2.logLevel("customer_service", "initUserInfo", null);
        // With no signed-in user nothing is connected or subscribed.
        UsersModel usersModel = ServiceLocator.getAccountService().getUserInfo();
        if (usersModel != null) {
            OctopusUserInfo user = new OctopusUserInfo();
            user.userId = usersModel.userId;
            // The account token gets a fixed suffix, e.g. "abc" becomes
            // "abc,MERCHANT_APP,app,MERCHANT_APP"; the same string is used as the JWT and compared
            // with the previous one.
            String token = user.token = ServiceLocator.getAccountService().getToken() + ",MERCHANT_APP,app,MERCHANT_APP";
            user.userName = usersModel.userName;
            user.avatar = usersModel.icon;
            ConnectOption connectOption = new ConnectOption();
            connectOption.userId = user.userId;
            connectOption.jwtToken = token;
            connectOption.loginScheme = OctopusKit.sOption.loginScheme;
            UlcClient connectionManager = DuIMManager.INSTANCE.connection;
            ConnectOption oldOption;
            synchronized (connectionManager) {
                // The previous connect option is read while holding the connection manager's
                // monitor.
                oldOption = connectionManager.connectOption;
            }
            // A different user or token requires logging out of the previous session first
            if (oldOption != null && (TextUtils.isEmpty(connectOption.userId) || !connectOption.userId.equals(oldOption.userId)
                    || TextUtils.isEmpty(connectOption.jwtToken) || !connectOption.jwtToken.equals(oldOption.jwtToken))) {
                // For example, old user "u1" and new user "u2" triggers a logout, the same user
                // and token does not, and an empty new user id or token does; with no earlier
                // connect option there is nothing to log out.
                Log2.logLevel("customer-service", "OctopusKit:connectOption changed,old=" + oldOption + ";new=" + connectOption, null);
                OctopusKit.logout();
            }
            // The user is cached before connecting.
            MerchantSession.cachedUser = user;
            try {
                // Failures here are only logged, so the connect call below still runs.
                ClientInitializer.initialize(AppContextHolder.appContext, connectOption);
                ClientOptions clientOptions = new ClientOptions();
                clientOptions.enabled = false;
                IMClientRegistry.Companion.getInstance().setStore(clientOptions);
            } catch (Exception e) {
                Log2.logLevel("customer-service", "OctopusKit:setUserInfo failed", e);
            }
            DuIMManager.INSTANCE.connection.connect(connectOption);

            // Reset the socket boot state and watch connection, network and app lifecycle
            DuSocketBoot socketBoot = (DuSocketBoot) DuSocketBoot.instance.getValue();
            Log2.trace("DuSocketBoot", "DuSocketBoot init");
            // Drops every pending delayed callback and message from a previous run.
            socketBoot.getDelayHandler().removeCallbacksAndMessages(null);
            socketBoot.isReportPending = true;
            socketBoot.lastSuccessTime = 0L;
            socketBoot.monitorStartTime = 0L;
            socketBoot.isInitialScene = true;
            socketBoot.hasReported = false;
            // Clearing disposes the previous subscriptions, so repeated calls do not stack
            // duplicate observers on the socket boot.
            socketBoot.getMCompositeDisposableHelper().getMCompositeDisposable().clear();
            ProcessLifecycleOwner.get().getLifecycle().addObserver(AppLifecycleManager.INSTANCE.getMAppObserver());
            DuTimeCalibrator.INSTANCE.resetCalibration();
            // Connection status changes are logged on the main thread.
            RxExtensionsKt.addToComposite(((ConnectionObservable) ObservableFactory.Companion.getObservable(ConnectionObservable.class))
                    .observeConnection().observeOn(MainThreadScheduler.getMainScheduler()).subscribe(ConnectionStatusLogger.INSTANCE),
                    socketBoot.getMCompositeDisposableHelper());
            RxExtensionsKt.addToComposite(((NetworkObservable) ObservableFactory.Companion.getObservable(NetworkObservable.class))
                    .observeNetwork().observeOn(MainThreadScheduler.getMainScheduler())
                    .subscribe(new NetworkChangeConsumer(socketBoot)), socketBoot.getMCompositeDisposableHelper());
            // This connection stream stays unscheduled because it is only combined with lifecycle
            // events below.
            Observable connectionStream = ((ConnectionObservable) ObservableFactory.Companion.getObservable(ConnectionObservable.class))
                    .observeConnection();
            // hide() exposes the lifecycle subject as a plain Observable, so subscribers cannot
            // push events into it.
            Observable lifecycleStream = AppLifecycleManager.INSTANCE.getMAppSubject().hide();
            RxExtensionsKt.addToComposite(lifecycleStream.observeOn(MainThreadScheduler.getMainScheduler())
                    .subscribe(new GroundStatusConsumer(socketBoot)), socketBoot.getMCompositeDisposableHelper());
            // combineLatest emits only after both streams have produced a value, then pairs the
            // latest lifecycle and connection values on every new emission from either.
            RxExtensionsKt.addToComposite(Observable.combineLatest(lifecycleStream, connectionStream,
                    LifecycleStatusPairer.INSTANCE).observeOn(MainThreadScheduler.getMainScheduler())
                    .subscribe(new ResumeReconnectConsumer(socketBoot)), socketBoot.getMCompositeDisposableHelper());

            // Restart report monitoring
            UlcReportMonitor monitor = UlcReportMonitor.Companion.getMMonitor();
            // Disposes the monitor's earlier report subscriptions before resubscribing.
            monitor.getMCompositeDisposableHelper().getMCompositeDisposable().clear();
            Observable reportPointStream = ((io.reactivex.subjects.Subject) DuReportManager.reportPointSubject.getValue()).hide();
            // With LATEST, when the main-thread consumer falls behind only the newest pending item
            // is kept and older ones are dropped.
            BackpressureStrategy strategy = BackpressureStrategy.LATEST;
            Flowable reportPointFlowable = reportPointStream.toFlowable(strategy).observeOn(MainThreadScheduler.getMainScheduler());
            ReportPointConsumer reportPointConsumer = ReportPointConsumer.INSTANCE;
            // No error handler is supplied, so an error from these streams is routed to RxJava's
            // global error handler.
            Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
            Action onComplete = Functions.EMPTY_ACTION;
            // Requests an unbounded number of items as soon as the subscription starts.
            FlowableInternalHelper.RequestMax requestMax = FlowableInternalHelper.RequestMax.INSTANCE;
            // The subscriber is built directly so the same object can be subscribed and then added
            // to the composite as a disposable.
            LambdaSubscriber reportPointSubscriber = new LambdaSubscriber<>(reportPointConsumer, onError, onComplete, requestMax);
            reportPointFlowable.subscribe(reportPointSubscriber);
            RxExtensionsKt.addToComposite(reportPointSubscriber,
                    monitor.getMCompositeDisposableHelper());
            Flowable customerInfoFlowable = ((io.reactivex.subjects.Subject) DuReportManager.customerInfoSubject.getValue()).hide().toFlowable(strategy)
                    .observeOn(MainThreadScheduler.getMainScheduler());
            // Customer info events are handed to a consumer bound to the same monitor.
            CustomerInfoConsumer customerInfoConsumer = new CustomerInfoConsumer<>(monitor);
            LambdaSubscriber customerInfoSubscriber = new LambdaSubscriber<>(customerInfoConsumer, onError, onComplete, requestMax);
            customerInfoFlowable.subscribe(customerInfoSubscriber);
            RxExtensionsKt.addToComposite(customerInfoSubscriber,
                    monitor.getMCompositeDisposableHelper());
        }
    }

    @Override
    public final void startChat(Context context, KfChatOption kfChatOption) {

    }

    @Override
    public final void showServizio(Context context) {
        // Needs both a completed initServizio and a caller context.
        if (this.context == null || context == null) {
            return;
        }
        try {
            if (OctopusKit.sOption == null) {
                Log2.logLevel("customer-service", "OctopusKit:initKfSdk sOption is null", null);
            } else if (!OctopusKit.sKfSdkInited) {
                String host = OctopusKit.sOption.host;
                String appKey = OctopusKit.sOption.appKey;
                String appName = OctopusKit.sOption.appName;
                String appVersion = OctopusKit.sOption.appVersion;
                String systemAgent = OctopusKit.sOption.systemAgent;
                String appDeviceId = OctopusKit.sOption.appDeviceId;
                kotlin.collections.a_2 extras = new kotlin.collections.a_2();
                TorviviaTokenProvider tokenProvider = new TorviviaTokenProvider();
                boolean isSSL = OctopusKit.sOption.isSSL;
                InitOption initOption = new InitOption();
                initOption.useSsl = isSSL;
                initOption.appName = appName;
                initOption.host = host;
                initOption.appVersion = appVersion;
                initOption.appKey = appKey;
                initOption.urlFactory = tokenProvider;
                // The platform is always the fixed value "im".
                initOption.platform = "im";
                initOption.systemAgent = systemAgent;
                // The client id is the device UUID read in initServizio.
                initOption.clientId = appDeviceId;
                DuIMManager imManager = DuIMManager.INSTANCE;
                imManager.init(context, initOption);
                OctopusKit.sKfSdkInited = true;
                Log2.infoIf("customer-service", "OctopusKit:initKfSdk success", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log2.logLevel("customer-service", "OctopusKit:initKfSdk failed", e);
        }
    }

    @Override
    public final void logout() {
        // Also called by startServizio when the account's user or token changes.
        OctopusKit.logout();
    }
}
