/*
 * Builds the monitoring client from an AppInfo, adds shared context to each metric event passing
 * through it and forwards events to the required collector, and starts monitoring tasks keyed by
 * name. The constructor checks its inputs, resolves the app version and registers activity
 * lifecycle callbacks once. initialize() then starts the app state monitor, sends an "init" metric
 * event and starts the crash, launch and, on a first launch, appStartup tasks. Log records from
 * XLogger reach the collector through consume(), because the constructor makes this instance
 * XLogger's consumer. Started tasks are kept in runningTasks and tasksByClass, and
 * reportStartedTasks later reads runningTasks.
 */
package app.apm2;

import app.apm.ApmErrors;
import app.apm.ApmLogs;
import app.apm.AppVersionHolder;
import app.apm.StartupInfoCollector;
import app.appstate.AppStateMonitor;
import app.enhancer.EnhancerManager;
import app.log2.AppLogger;
import app.monitor.ActivityLifecycleTracker;
import app.report2.BiReporter;
import app.startup2.AppStartupTracker;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import logger.LogInfoBuilder;
import logger.LogInfoConsumer;
import logger.LogInfoMapper;
import logger.XLogger;

import monitor.core.CacheStore;
import monitor.core.MetricCallback;
import monitor.core.ModuleListener;
import monitor.core.TaskFactory;

import net.syrovel.MonitorSettings;

import com.torveria.duapp.libs.duapm2.Attributes;
import com.torveria.duapp.libs.duapm2.InitApmException;
import com.torveria.duapp.libs.duapm2.MetricEvent;
import com.torveria.duapp.libs.duapm2.TaskConfig;
import com.torveria.duapp.libs.duapm2.enhancer.EnhanceConfig;
import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;
import com.torveria.duapp.libs.duapm2.model.StartupReasonInfo;
import com.torveria.duapp.libs.duapm2.support.ApplicationProcessState;
import com.torveria.duapp.libs.duapm2.task.ApmTask;
import com.torveria.duapp.libs.duapm2.task.LaunchTask;
import com.torveria.duapp.libs.xlogger.DefaultLogInfo;
import com.torveria.duapp.libs.xlogger.LogLevel;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ApmClient2 implements MetricCallback, LogInfoConsumer {

	public static final String[] TASK_NAMES = {
		"javaStackSampler2",
		"appStartup",
		"evroNexMetricTask",
		"anr_v2",
		"block",
		"fps_v4",
		"pageLeak",
		"network2",
	};

	/**
	 * Set in initialize() to the AppStateMonitor singleton, and used there as the lock around its
	 * one-time start.
	 */
	public AppStateMonitor stateTracker;
	/**
	 * Maps a task name to its started ApmTask. startTask uses it to refuse a second task under the
	 * same name, and reportStartedTasks iterates it.
	 */
	public final ConcurrentHashMap runningTasks = new ConcurrentHashMap();
	/**
	 * Maps a task's class to the task, so a later task of the same class under another name
	 * replaces the earlier entry here.
	 */
	public final ConcurrentHashMap tasksByClass = new ConcurrentHashMap();
	public final Random random = new Random();
	public float samplingRate = 0.0F;
	public final CacheStore emptyConfig = CacheStore.INSTANCE;
	public final Attributes attributes = new Attributes();
	/**
	 * True only when a file named apm_developer exists in the external cache dir at construction.
	 * It stays false if that check throws.
	 */
	public boolean developerMode = false;
	public String extraInfo = "";
	public final Application application; // required
	public final MetricCallback eventCollector; // required
	public final TaskFactory eventFilter;
	/**
	 * Passed to every task's init. When it is null, startTask logs an error but still starts the
	 * task.
	 */
	public final ModuleListener asyncSoLoader; // nullable
	/**
	 * Never null after construction, because it falls back to InfoProvider.EMPTY.
	 */
	public final InfoProvider sessionProvider;
	/**
	 * Never null; it is an empty map when AppInfo supplies none.
	 */
	public final HashMap extras;
	/**
	 * Copied from info.appVersion. It is also used as the splash and current activity name and as
	 * a LaunchTask's target activity name.
	 */
	public final String channel; // nullable
	/**
	 * Resolved in the constructor and never empty, because "1.0.0" is the last fallback.
	 */
	public final String appVersion;
	public final StartupConfig startupConfig = new StartupConfig();

	/**
	 * Throws InitApmException when the application or the sampler is null; these are the only two
	 * inputs the constructor rejects.
	 */
	public ApmClient2(AppInfo info) {
		Application application = info.application;
		if (application == null) {
			throw new InitApmException("context can't be null ");
		} else {
			this.application = application;
			// From here on XLogger hands its records to consume() on this instance, even if the
			// sampler check below throws.
			XLogger.apmConsumer = this;
			try {
				// Acts as a marker-file switch: the file only needs to exist. Any exception during
				// the check leaves developerMode false.
				File file = new File(info.application.getExternalCacheDir(), "apm_developer");
				developerMode = file.exists();
			} catch (Exception e) {
			}

			MetricCallback apmEventCollector = info.sampler;
			if (apmEventCollector == null) {
				throw new InitApmException("apmEventCollector can't be null ");
			} else {
				this.eventCollector = apmEventCollector;

				// A missing reporter is replaced by a default TaskFactory, so eventFilter is never
				// null and initialize() can call createTask on it without a check.
				TaskFactory reporter = info.reporter;
				if (reporter == null) {
					reporter = new TaskFactory();
				}
				this.eventFilter = reporter;
				this.asyncSoLoader = info.threadPool;
				InfoProvider deviceInfo = info.deviceInfo;
				if (deviceInfo != null) {
					this.sessionProvider = deviceInfo;
				} else {
					this.sessionProvider = InfoProvider.EMPTY;
				}

				HashMap extras = info.extras;
				if (extras != null) {
					this.extras = extras;
				} else {
					this.extras = new HashMap();
				}

				this.channel = info.appVersion;

				// The "buildNumber" meta-data comes first, then the package version name
				String appVersion = null;
				if (TextUtils.isEmpty(appVersion)) {
					PackageManager packageManager = this.application.getPackageManager();
					try {
						Bundle metaData = packageManager.getApplicationInfo(
							this.application.getPackageName(), PackageManager.GET_META_DATA).metaData;
						// metaData is null when the manifest declares none, so the lookup is
						// guarded. String.valueOf turns a numeric value such as 1234 into "1234".
						Object buildNumber = metaData != null ? metaData.get("buildNumber") : null;
						if (buildNumber != null) {
							appVersion = String.valueOf(buildNumber);
						}
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
				if (TextUtils.isEmpty(appVersion)) {
					// AppVersionHolder.versionName caches the package version name for all
					// clients, so the package manager is only queried while that field is still
					// null.
					if (AppVersionHolder.versionName == null) {
						PackageManager packageManager = this.application.getPackageManager();
						PackageInfo packageInfo = null;
						try {
							packageInfo = packageManager.getPackageInfo(this.application.getPackageName(), 0);
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
						}
						if (packageInfo != null) {
							AppVersionHolder.versionName = packageInfo.versionName;
						}
					}
					appVersion = AppVersionHolder.versionName;
				}
				// Reached when neither source yields text, including an empty versionName. The
				// failure is reported and "1.0.0" is used instead.
				if (TextUtils.isEmpty(appVersion)) {
					ApmErrors.reportUnexpectedException(new RuntimeException("appVersion 无法获取"));
					appVersion = "1.0.0";
				}
				this.appVersion = appVersion;
				// Both static activity-name fields receive the channel value.
				AppStartupTracker.splashActivityName = ActivityLifecycleTracker.currentActivityName = this.channel;
				Context context = this.application;
				// The callbacksRegistered flag keeps the tracker from being registered twice when
				// several clients are built. It is only set when the application context really is
				// an Application; otherwise a later client tries again.
				if (!ActivityLifecycleTracker.callbacksRegistered) {
					Context applicationContext = context.getApplicationContext();
					if (applicationContext instanceof Application) {
						((Application) applicationContext)
							.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);
						ActivityLifecycleTracker.callbacksRegistered = true;
					}
				}
				// Takes info.channel, not the channel field, which holds info.appVersion.
				MonitorSettings.channel = info.channel;
			}
		}
	}

	/**
	 * Adds the shared context to the event, then hands it to the collector. An exception from
	 * either step is reported under the ApmClient tag and not rethrown, so the caller never sees
	 * it.
	 */
	@Override
	public final void onMetricEvent(MetricEvent event) {
		if (this.eventCollector != null) {
			try {
				this.fillEventContext(event);
				this.eventCollector.onMetricEvent(event);
			} catch (Exception e) {
				ApmErrors.reportWithTag("ApmClient", "collectEvent_exception", e);
			}

		}
	}

	@Override
	public final void consume(@NonNull DefaultLogInfo logInfo) {
		LinkedHashMap overwrites = LogInfoMapper.toMap(logInfo);
		overwrites.put("moduleId", logInfo.getName());
		this.onInfoEvent(new ExtraMapInfo(overwrites));
	}

	@Override
	public final void onInfoEvent(MainThreadInfo event) {
		if (this.eventCollector != null) {
			this.eventCollector.onInfoEvent(event);
		}
	}

	/**
	 * Gives each event a fresh 32-character logId: a random UUID with its four hyphens removed, so
	 * 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000. The
	 * provider's getChannel value becomes the user id, getAppKey the session id, and
	 * getFallbackValue the deviceLevel property. A null value, or an empty session id, is skipped.
	 */
	public final void fillEventContext(MetricEvent event) {
		String uuid = UUID.randomUUID().toString();
		String logId = uuid.replace("-", "");
		event.setProperty("logId", logId);
		if (this.sessionProvider != null) {
			String userId = this.sessionProvider.getChannel();
			if (userId != null) {
				event.setUserId(userId);
			}
			// An app state already set on the event is kept. Only a missing state is derived from
			// the process state, and one that is neither foreground nor background is recorded as
			// "unknown".
			if (event.getAppState() == null) {
				ApplicationProcessState processState = AppStateMonitor.processState;
				if (processState.isForeGround()) {
					event.setAppState("foreground");
				} else if (processState.isBackGround()) {
					event.setAppState("background");
				} else {
					event.setAppState("unknown");
				}
			}
			String sessionId = this.sessionProvider.getAppKey();
			if (sessionId != null && sessionId.length() > 0) {
				event.setSessionId(sessionId);
			}
			if (this.sessionProvider.getFallbackValue() != null) {
				String deviceLevel = this.sessionProvider.getFallbackValue();
				event.setProperty("deviceLevel", deviceLevel);
			}
		}
	}

	/**
	 * Runs after construction. It starts AppStateMonitor once, emits the init event, then starts
	 * tasks in the order crash, launch, appStartup. Each task starts only when eventFilter returns
	 * one for its name; a null from createTask skips that task.
	 */
	public final void initialize() {
		this.stateTracker = AppStateMonitor.INSTANCE;
		Context context = application;
		// appContext is replaced on every call, but the callback registration and the first-launch
		// flags happen only while started is still false. Holding the monitor's lock keeps two
		// callers from both doing that setup.
		synchronized (this.stateTracker) {
			AppStateMonitor.appContext = context;
			if (!AppStateMonitor.started) {
				Context applicationContext = context.getApplicationContext();
				if (applicationContext instanceof Application) {
					((Application) applicationContext).registerActivityLifecycleCallbacks(AppStateMonitor.lifecycleCallbacks);
				}
				AppStateMonitor.started = true;
				// The first-launch flags come from the startupConfig of
				// ApmClient.getInstance().engine when it holds a value. A null value makes
				// AppStateMonitor compute them from the context instead.
				Boolean bool = ApmClient.getInstance().engine.startupConfig.getFirstLaunch();
				if (bool == null) {
					AppStateMonitor.updateFirstLaunchFlag(context);
				} else {
					AppStateMonitor.firstLaunch = bool;
					AppStateMonitor.firstUserLaunch = ApmClient.getInstance().engine.startupConfig.getFirstUserLaunch();
				}
			}
		}

		// Startup details are added on a best-effort basis. A failure reading install times is
		// reported and the rest still runs; any other failure only drops the remaining properties,
		// and the event is sent either way.
		MetricEvent event = new MetricEvent("init");
		try {
			event.setProperty("logId", UUID.randomUUID()
				.toString()
				.replace("-", ""));
			try {
				PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
				long lastUpdateTime = packageInfo.lastUpdateTime;
				long firstInstallTime = packageInfo.firstInstallTime;
				event.setProperty("lastUpdateTime", lastUpdateTime);
				event.setProperty("firstInstallTime", firstInstallTime);
			} catch (Throwable throwable) {
				ApmErrors.reportException("collectInstallTime", throwable);
			}
			// Startup reason data is read only on API level 35 and above, and an EMPTY result adds
			// nothing.
			if (Build.VERSION.SDK_INT >= 35) {
				StartupReasonInfo info = StartupInfoCollector.collectStartupInfo(context);
				if (StartupReasonInfo.EMPTY != info) {
					event.setProperty("startType", info.startType);
					event.setProperty("startReason", info.startReason);
					event.setProperty("startIntentAction", info.intentAction);
					event.setProperty("startupTimestamps", info.startupTimestamps);
				}
			}
		} catch (Throwable e) {
			ApmErrors.reportWithTag("init", "addStartupInfoFailed", e);
		}
		// Going through onMetricEvent adds user, session and app-state context, and
		// fillEventContext sets logId again with a new UUID.
		onMetricEvent(event);
		ApmTask crash = eventFilter.createTask("crash");
		if (crash != null) {
			startTask("crash", crash, TaskConfig.createDefaultTaskConfig(true));
		}

		ApmTask launch = eventFilter.createTask("launch");
		if (launch != null) {
			startTask("launch", launch, TaskConfig.createDefaultTaskConfig(true));
		}

		// appStartup is started only when AppStateMonitor reports a first launch.
		if (AppStateMonitor.firstLaunch) {
			ApmTask appStartup = eventFilter.createTask("appStartup");
			if (appStartup != null) {
				startTask("appStartup", appStartup, TaskConfig.createDefaultTaskConfig(true));
			}
		}
	}

	/**
	 * Creates the EnhancerManager singleton from config and samplingRate on the first call. Later
	 * calls apply config to the existing manager and ignore samplingRate. Creation re-checks
	 * instance under the class lock, so two concurrent first calls build one manager. Any
	 * exception is reported as parseAndApplyEnhancerConfigFailed with its message.
	 */
	public final void initEnhancer(EnhanceConfig config, double samplingRate) {
		try {
			if (EnhancerManager.instance != null) {
				EnhancerManager manager;
				if (EnhancerManager.instance == null) {
					AppLogger.withTag("AppEnhancerManager")
						.error("AppEnhancerManager is not initialized, please call init()  first");
					manager = null;
				} else {
					manager = EnhancerManager.instance;
				}
				if (manager != null) {
					manager.applyEnhanceConfig(config);
				}
			} else {
				Object obj = EnhancerManager.class;
				synchronized (obj) {
					if (EnhancerManager.instance == null) {
						EnhancerManager.instance = new EnhancerManager(config, samplingRate);
					} else {
						AppLogger.withTag("AppEnhancerManager")
							.warn("AppEnhancerManager is already initialized");
					}
				}
			}
		} catch (Exception e) {
			BiReporter.reportError(
				null, "AppEnhancerManager", "parseAndApplyEnhancerConfigFailed", e.getMessage());
		}
	}


	/**
	 * A second task under a name already present is only logged; it is never initialized or
	 * started. Otherwise the task is initialized with this client passed in, then started, and
	 * only then recorded. If init or start throws, nothing is recorded and the exception reaches
	 * the caller.
	 */
	public final void startTask(final String taskName, ApmTask<? extends MainThreadInfo> task, TaskConfig taskConfig) {
		if (this.runningTasks.get(taskName) != null) {
			String message = "task of " + taskName + " already exists";
			Object[] args = new Object[0];
			AppLogger.defaultLogger.log(message, args);
		} else {
			task.init(taskConfig, this.application, this, this.asyncSoLoader);
			// A LaunchTask also receives the channel value as its target activity name before it
			// starts.
			if (task instanceof LaunchTask) {
				((LaunchTask) task).targetActivityName = this.channel;
			}

			if (this.asyncSoLoader == null) {
				// %s is filled with the task's string form. The task still starts with a null
				// loader.
				AppLogger.withTag("BaseTask")
					.error("%scan't set null asyncSoLoader", task);
			}

			task.start();
			this.runningTasks.put(taskName, task);
			this.tasksByClass.put(task.getClass(), task);
		}
	}

	/**
	 * Lists the tasks whose started flag is set, in map order, each followed by a comma: started
	 * tasks crash and launch give "crash,launch,". The list is logged with configJson as an INFO
	 * apmConfig record. Exceptions are swallowed, so the caller never sees them.
	 */
	public final void reportStartedTasks(String configJson) {
		try {
			StringBuilder started = new StringBuilder();

			for (Map.Entry entry : (Set<Map.Entry>) this.runningTasks.entrySet()) {
				ApmTask task = (ApmTask) entry.getValue();
				if (task.started) {
					started.append(task.getTaskName());
					started.append(",");
				}
			}

			LogInfoBuilder logBuilder = ApmLogs.getLogger()
				.newBuilder("apmConfig");
			logBuilder.level = LogLevel.INFO;
			logBuilder.properties.put("configJson", configJson);
			String startedTasks = started.toString();
			logBuilder.properties.put("startedTasks", startedTasks);
			logBuilder.build();
		} catch (Exception e) {
		}
	}
}
