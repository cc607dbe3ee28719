package com.torveria.duapp.modules.servizio.helper.csim;

import app.aigc.AigcExifConfig;
import app.aigc.DefaultConfigHolder;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.context.AppContextHolder;

import applog.KfLogger;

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
import com.torvivia.sdk.client.observable.ConnectionObservable;
import com.torvivia.sdk.client.observable.NetworkObservable;
import com.torvivia.sdk.report.DuReportManager;

import cslog.CsLogAdapter;
import cslog.CsLogger;

import customerservice.ActivityOpener;
import customerservice.AnalyticsReporter;
import customerservice.EmptyValueEvaluator;
import customerservice.EmptyHookInstance;
import customerservice.EmptyTaskHookInstance;
import app.log.LogBridge;
import customerservice.LogHostFactory;
import customerservice.MerchantServiceHostFactory;

import app.debug.HostConfig;
import app.debug.HostManager;

import deviceinfo.DeviceInfoHelper;

import app.font.TypefaceLoader;

import holder.RouteHelperHolder;
import holder.UserInfoHolder;

import app.imclient.ConnectOption;
import imclient.ConnectionManager;
import app.imclient.InitOption;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import logconfig.DebugLogPrinter;
import logging.LogConfig;
import logconfig.LogPrinterRegistry;

import logging.Logger2;

import octopus.LogReporter;
import app.log.OctopusKit;
import octopus.OctopusLogPrinter;
import app.log.OctopusSettings;
import app.log.OctopusUserInfo;
import app.log.TorviviaTokenProvider;

import app.device.risk.DeviceRiskInfo;

import app.router.ServiceLocator;

import rx.android.scheduler.MainThreadScheduler;

import stream.FlowableStream;
import stream.ObservableStream;

/**
 * Singleton bridge that configures the customer-service SDK and the IM connection. Its context
 * field doubles as the setup flag: it stays null until initServizio finishes, and startServizio
 * and showServizio return early while it is null.
 */
public class CSKfDelegate implements IServizioService {
    public Context context;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    public static volatile CSKfDelegate instance;

    @Override
    public final void init(Context context) {

    }

    /**
     * Runs once, on first getInstance; the debug printer is only installed when a developer
     * service is available.
     */
    private CSKfDelegate() {
        Logger2.reporter = LogBridge.INSTANCE;
        LogPrinterRegistry.printer = new OctopusLogPrinter();
        if (ServiceLocator.getDeveloperService() != null) {
            LogConfig.debugPrinter = new DebugLogPrinter();
        }
    }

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
        // Runs at most once: calls after this.context is set, or with a null context, do nothing.
        if (this.context == null && context != null) {
            OctopusOption option = new OctopusOption();
            // Fall back to the first host when the saved selection is out of range
            ArrayList hostList = HostManager.hostList;
            // Example: with two hosts and a saved index of 2, the index resets to 0. An empty host
            // list still fails on the get below.
            if (HostManager.currentHostSelect >= hostList.size()) {
                HostManager.currentHostSelect = 0;
            }
            HostConfig hostConfig = (HostConfig) hostList.get(HostManager.currentHostSelect);
            IMEnvConfig envConfig = hostConfig.getEnvConfig();
            if (envConfig == null) {
                envConfig = IMEnvConfig.RELEASE;
            }
            String envName = envConfig.getImEnvName();
            // The log host is only set for the release environment; otherwise the log host factory
            // receives whatever default the option holds.
            if (envName != null && envName.equals(IMEnvConfig.RELEASE.getImEnvName())) {
                option.logHost = "im-gateway-log.example";
            }

            IDeveloperService developerService = ServiceLocator.getDeveloperService();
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
            option.appDeviceId = DeviceInfoHelper.getDeviceId(context);
            option.appVersion = AppVersionInfo.getVersionName(context);
            option.systemAgent = DeviceRiskInfo.getRiskDeviceInfo(option.appDeviceId);
            option.httpHelper = new TextBlankUtils();
            option.priceFontTypeFace = TypefaceLoader.getInstance(context).getTypeface("DWSans-Wide-Bold.ttf");
            MerchantServiceHostFactory hostFactory = MerchantServiceHostFactory.INSTANCE;
            // The factories copy the chosen hosts, so they are filled only after option.host and
            // option.logHost are final.
            hostFactory.originHost = option.host;
            LogHostFactory logHostFactory = LogHostFactory.INSTANCE;
            logHostFactory.defaultHost = option.logHost;
            option.hostFactory = hostFactory;
            option.logHostFactory = logHostFactory;
            option.agentFactory = EmptyHookInstance.INSTANCE;
            option.routeHelper = ActivityOpener.INSTANCE;
            option.toastHelper = EmptyTaskHookInstance.INSTANCE;
            // A failure here is only logged and setup continues, so this.context is still set even
            // if sOption was never assigned; showServizio checks sOption for null for that case.
            try {
                CsLogger.debug("customer-service", "init start time=" + System.currentTimeMillis());
                AppContextHolder.context = context.getApplicationContext();
                LogReporter logReporter = option.logReporter;
                if (logReporter != null) {
                    // Replaces the reporter installed by the constructor only when the option
                    // carries its own.
                    Logger2.reporter = logReporter;
                }
                OctopusKit.sOption = option.format();
                CsLogger.info("customer-service", "OctopusKit:init option=" + OctopusKit.sOption, true);
                context.getApplicationContext();
                RouteHelperHolder.routeHelper = option.routeHelper;
                if (AigcExifConfig.evaluator == null) {
                    AigcExifConfig.evaluator = DefaultConfigHolder.instance;
                }
            } catch (Exception e) {
                CsLogger.error("customer-service", "OctopusKit:init failed", e, 8);
            }
            CsLogger.debug("customer-service", "init finish time=" + System.currentTimeMillis());
            OctopusSettings.callback = new CSKfDelegateCallback();
            ReportDelegateHolder.delegate = AnalyticsReporter.INSTANCE;
            AigcExifConfig.evaluator = EmptyValueEvaluator.INSTANCE;
            // Assigned last, after every global holder is filled, so the guards elsewhere pass
            // only once setup has run; the application context is kept so no activity is retained.
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Logs the current user into IM and rewires reconnect and report monitoring. Does nothing
     * before initServizio or when no user is logged in. Repeated calls clear and re-add every
     * subscription, so observers do not pile up.
     */
    @Override
    public final void startServizio(Context context) {
        if (this.context == null) {
            return;
        }
        KfLogger.tag("customer_service").error("initUserInfo");
        UsersModel usersModel = ServiceLocator.getAccountService().getUserInfo();
        if (usersModel != null) {
            OctopusUserInfo user = new OctopusUserInfo();
            user.userId = usersModel.userId;
            String token = user.token = androidx.camera.core.c_2.a(ServiceLocator.getAccountService().getToken(), ",MERCHANT_APP,app,MERCHANT_APP");
            user.userName = usersModel.userName;
            user.avatar = usersModel.icon;
            ConnectOption connectOption = new ConnectOption();
            connectOption.userId = user.userId;
            connectOption.token = token;
            connectOption.loginScheme = OctopusKit.sOption.loginScheme;
            connectOption.autoReconnect = true;
            ConnectionManager connectionManager = DuIMManager.INSTANCE.connectionManager;
            ConnectOption oldOption;
            synchronized (connectionManager) {
                oldOption = connectionManager.connectOption;
            }
            // A different user or token requires logging out of the previous session first
            if (oldOption != null && (TextUtils.isEmpty(connectOption.userId) || !connectOption.userId.equals(oldOption.userId)
                    || TextUtils.isEmpty(connectOption.token) || !connectOption.token.equals(oldOption.token))) {
                // An empty new user ID or token also counts as a change; on the first connect
                // there is no old option, so nothing is logged out.
                CsLogger.error("customer-service", "OctopusKit:connectOption changed,old=" + oldOption + ";new=" + connectOption, null, 12);
                OctopusKit.logout();
            }
            UserInfoHolder.userInfo = user;
            try {
                // Failures here are only logged; the connect below still runs.
                ClientInitializer.init(AppContextHolder.context, connectOption);
                ClientOptions clientOptions = new ClientOptions();
                clientOptions.enabled = false;
                IMClientRegistry.Companion.getInstance().setStore(clientOptions);
            } catch (Exception e) {
                CsLogger.error("customer-service", "OctopusKit:setUserInfo failed", e, 8);
            }
            // Set only after ClientInitializer has received the option, so the initializer sees it
            // with connectNow unset.
            connectOption.connectNow = true;
            DuIMManager.INSTANCE.connectionManager.connect(connectOption);

            // Reset the socket boot state and watch connection, network and app lifecycle
            DuSocketBoot socketBoot = (DuSocketBoot) DuSocketBoot.instance.getValue();
            CsLogger.debug("DuSocketBoot", "DuSocketBoot init");
            // Drops all pending handler messages and zeroes the reconnect and resume times, so
            // nothing left from an earlier call acts on the new session.
            socketBoot.getHandler().removeCallbacksAndMessages(null);
            socketBoot.started = true;
            socketBoot.lastReconnectTime = 0L;
            socketBoot.lastResumeTime = 0L;
            socketBoot.networkAvailable = true;
            socketBoot.isBackground = false;
            ((CompositeDisposable) socketBoot.getDisposableHelper().compositeDisposable.getValue()).clear();
            // Adding the same observer again is ignored by the lifecycle registry, so repeated
            // calls are harmless here.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(AppLifecycleManager.INSTANCE.getMAppObserver());
            ((AtomicLong) DuTimeCalibrator.timeOffset.getValue()).lazySet(0L);
            ((AtomicBoolean) DuTimeCalibrator.calibrated.getValue()).lazySet(false);
            RxExtensionsKt.addTo(((ConnectionObservable) ObservableFactory.Companion.create(ConnectionObservable.class))
                    .observe().observeOn(MainThreadScheduler.mainThread()).subscribe(ConnectionStatusLogger.INSTANCE),
                    socketBoot.getDisposableHelper());
            RxExtensionsKt.addTo(((NetworkObservable) ObservableFactory.Companion.create(NetworkObservable.class))
                    .observe().observeOn(MainThreadScheduler.mainThread())
                    .subscribe(new NetworkChangeConsumer(socketBoot)), socketBoot.getDisposableHelper());
            ObservableStream connectionStream = ((ConnectionObservable) ObservableFactory.Companion.create(ConnectionObservable.class))
                    .observe();
            ObservableStream lifecycleStream = AppLifecycleManager.INSTANCE.getMAppSubject().hide();
            RxExtensionsKt.addTo(lifecycleStream.observeOn(MainThreadScheduler.mainThread())
                    .subscribe(new GroundStatusConsumer(socketBoot)), socketBoot.getDisposableHelper());
            // combineLatest emits only after both the lifecycle and the connection stream have
            // emitted once, then on every change of either.
            RxExtensionsKt.addTo(ObservableStream.combineLatest(lifecycleStream, connectionStream,
                    LifecycleStatusPairer.INSTANCE).observeOn(MainThreadScheduler.mainThread())
                    .subscribe(new ResumeReconnectConsumer(socketBoot)), socketBoot.getDisposableHelper());

            // Restart report monitoring
            UlcReportMonitor monitor = (UlcReportMonitor) UlcReportMonitor.instance.getValue();
            ((CompositeDisposable) ((CompositeDisposableHelper) monitor.disposableHelper.getValue()).compositeDisposable.getValue()).clear();
            ObservableStream reportPointStream = ((io.reactivex.subjects.Subject) DuReportManager.reportPointSubject.getValue()).hide();
            // LATEST keeps only the newest pending item when the main thread falls behind; older
            // undelivered ones are dropped.
            BackpressureStrategy strategy = BackpressureStrategy.LATEST;
            FlowableStream reportPointFlowable = reportPointStream.toFlowable(strategy).observeOn(MainThreadScheduler.mainThread());
            ReportPointConsumer reportPointConsumer = ReportPointConsumer.INSTANCE;
            Functions.a0_2 onError = Functions.e;
            Action onComplete = Functions.EMPTY_ACTION;
            FlowableInternalHelper.RequestMax requestMax = FlowableInternalHelper.RequestMax.INSTANCE;
            // Requests without limit on subscribe; completion is ignored.
            LambdaSubscriber reportPointSubscriber = new LambdaSubscriber<>(reportPointConsumer, onError, onComplete, requestMax);
            reportPointFlowable.subscribe(reportPointSubscriber);
            // Added to the monitor's helper so the clear above disposes it on the next call.
            RxExtensionsKt.addTo(reportPointSubscriber,
                    (CompositeDisposableHelper) monitor.disposableHelper.getValue());
            FlowableStream customerInfoFlowable = ((io.reactivex.subjects.Subject) DuReportManager.customerInfoSubject.getValue()).hide().toFlowable(strategy)
                    .observeOn(MainThreadScheduler.mainThread());
            CustomerInfoConsumer customerInfoConsumer = new CustomerInfoConsumer<>(monitor);
            LambdaSubscriber customerInfoSubscriber = new LambdaSubscriber<>(customerInfoConsumer, onError, onComplete, requestMax);
            customerInfoFlowable.subscribe(customerInfoSubscriber);
            RxExtensionsKt.addTo(customerInfoSubscriber,
                    (CompositeDisposableHelper) monitor.disposableHelper.getValue());
        }
    }

    @Override
    public final void startChat(Context context, KfChatOption kfChatOption) {

    }

    @Override
    public final void showServizio(Context context) {
        if (this.context == null || context == null) {
            return;
        }
        try {
            if (OctopusKit.sOption == null) {
                CsLogger.error("customer-service", "OctopusKit:initKfSdk sOption is null", null, 8);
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
                initOption.isSSL = isSSL;
                initOption.sslSocketFactory = null;
                initOption.appName = appName;
                initOption.trustManager = null;
                initOption.host = host;
                initOption.proxy = null;
                initOption.dns = null;
                initOption.appVersion = appVersion;
                initOption.appKey = appKey;
                initOption.hostnameVerifier = null;
                initOption.tokenProvider = tokenProvider;
                initOption.bizType = "im";
                initOption.systemAgent = systemAgent;
                initOption.extras = extras;
                initOption.appDeviceId = appDeviceId;
                DuIMManager imManager = DuIMManager.INSTANCE;
                imManager.init(context, initOption);
                imManager.setLogger(CsLogAdapter.get());
                // Set only after init and logger setup succeed; if either throws, the flag stays
                // false and the next call retries.
                OctopusKit.sKfSdkInited = true;
                CsLogger.info("customer-service", "OctopusKit:initKfSdk success", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CsLogger.error("customer-service", "OctopusKit:initKfSdk failed", e, 8);
        }
    }

    /**
     * Does not reset this.context, so startServizio can run again without a new initServizio.
     */
    @Override
    public final void logout() {
        OctopusKit.logout();
    }
}
