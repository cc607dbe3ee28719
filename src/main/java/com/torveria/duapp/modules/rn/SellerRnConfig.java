/*
 * Gathers the settings for the seller React Native runtime into one object built by a single
 * constructor. The caller supplies the app id, bridge and converter factories, providers, logger,
 * debug flag, callback, timeout, image and timeout configs, executor, bundle state store and
 * download client. The constructor fixes everything else: the business name seller, the suffix
 * _du, one retry, both size limits at 3, an empty int option map, a fresh loading view factory and
 * loading config, null for the optional extras, and false for every mode flag. Several arguments
 * are concrete seller_rn classes stored in fields typed by app.mini interfaces, so those classes
 * must implement those interfaces for this to compile.
 */
package com.torveria.duapp.modules.rn;

import rn.bundle.BundleStateStore;

import com.facebook.react.ReactPackage;
import com.torveria.duapp.common.utils.MiniLoadingViewFactory;
import com.torveria.duapp.libs.seller_rn.EmptyReactCallback;
import com.torveria.duapp.libs.seller_rn.ReactNativeServiceImpl;
import com.torveria.duapp.libs.seller_rn.download.DuPumpPelneDexClient;
import com.torveria.duapp.libs.seller_rn.mini.MiniLogger;
import com.torveria.duapp.modules.rn.models.MiniAnim;
import com.torveria.duapp.modules.rn.modules.event.EventModuleRegistrar;
import com.torveria.duapp.modules.rn.utils.Logger2;

import app.mini.MiniBridgeFactory;
import app.mini.MiniEventRegistrar;
import app.mini.MiniPackageProvider;
import app.mini.MiniStorageProvider;
import mini.ReactCallback;

import pelnedex.DownloadClient;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SellerRnConfig {
    /**
     * This is the only field that is not final, and the constructor sets it from its executor argument.
     */
    @Nullable
    public ExecutorService executorService;
    @NotNull
    public final String appId;
    @NotNull
    public final String business;
    @NotNull
    public final MiniBridgeFactory bridgeFactory;
    @NotNull
    public final Converter.Factory converterFactory;
    /**
     * devSupport, preload, strictMode, legacyMode and offlineMode are always false here; only
     * debug comes from an argument.
     */
    public final boolean devSupport;
    @Nullable
    public final MiniPackageProvider packageProvider;
    @Nullable
    public final MiniStorageProvider storageProvider;
    @Nullable
    public final ReactPackage reactPackage;
    @Nullable
    public final EventModuleRegistrar eventModuleRegistrar;
    /**
     * Receives the MiniLogger argument, so MiniLogger must be a Logger2.
     */
    @Nullable
    public final Logger2 logger;
    public final boolean debug;
    @NotNull
    public final ReactCallback reactCallback;
    /**
     * Always the read-only empty map from MapsKt.emptyMap, so a lookup for any key returns null.
     */
    @NotNull
    public final Map<String, Integer> intOptions;
    /**
     * Copied from j2 as given; no range is applied, so zero or negative values pass straight
     * through.
     */
    public final long timeoutMillis;
    @NotNull
    public final MiniEventRegistrar eventRegistrar;
    @NotNull
    public final ImageConfig imageConfig;
    @Nullable
    public final Function0<OkHttpClient> okHttpClientProvider;
    /**
     * The common MiniLoadingViewFactory and this app.mini type share a simple name, which is why
     * the field type is written with its full package.
     */
    @NotNull
    public final app.mini.MiniLoadingViewFactory<?> loadingViewFactory;
    public final int retryCount;
    @Nullable
    public final MiniAnim anim;
    /**
     * Holds the passed TimeoutConfig, whose three limits are fixed constants.
     */
    @NotNull
    public final TimeoutConfig timeoutConfig;
    public final boolean preload;
    @NotNull
    public final LoadingConfig loadingConfig;
    @NotNull
    public final String nameSuffix;
    public final boolean strictMode;
    public final boolean legacyMode;
    public final boolean offlineMode;
    /** Idle main instances kept before the oldest are trimmed. */
    public final int maxMiniSize;
    /** Extra (non-main) hosts kept alive at once. */
    public final int maxConcurrency;
    @Nullable
    public final BundleStateStore bundleStateStore;
    @Nullable
    public final DownloadClient downloadClient;

    /**
     * Every argument is stored by direct assignment with no copy or null check, so this config
     * shares the caller's executor, store and client objects.
     */
    public SellerRnConfig(String str, ReactNativeServiceImpl.MiniModuleFactory miniModuleFactory, GsonConverterFactory gsonConverterFactory, ReactNativeServiceImpl.FontFamilyProvider fontFamilyProvider, ReactNativeServiceImpl.MmkvStorageFactory mmkvStorageFactory, ReactNativeServiceImpl.DuReactPackage duReactPackage, MiniLogger miniLogger, boolean z2, EmptyReactCallback emptyReactCallback, long j2, ReactNativeServiceImpl.TrueFunctionCaller trueFunctionCaller, ImageConfig imageConfig, TimeoutConfig timeoutConfig, ExecutorService executor, BundleStateStore stateStore, DuPumpPelneDexClient duPumpPelneDexClient) {
        Map<String, Integer> map = MapsKt.emptyMap();
        // Each config gets its own loading view factory and loading config instance.
        MiniLoadingViewFactory miniLoadingViewFactory = new MiniLoadingViewFactory();
        LoadingConfig loadingConfig = new LoadingConfig();
        this.executorService = executor;
        this.appId = str;
        this.business = "seller";
        this.bridgeFactory = miniModuleFactory;
        this.converterFactory = gsonConverterFactory;
        this.devSupport = false;
        this.packageProvider = fontFamilyProvider;
        this.storageProvider = mmkvStorageFactory;
        this.reactPackage = duReactPackage;
        // The event module registrar, OkHttp client provider and animation are all left null, so
        // any reader of these fields must allow for null.
        this.eventModuleRegistrar = null;
        this.logger = miniLogger;
        this.debug = z2;
        this.reactCallback = emptyReactCallback;
        this.intOptions = map;
        this.timeoutMillis = j2;
        // A TrueFunctionCaller is accepted as the event registrar, so it must implement
        // MiniEventRegistrar.
        this.eventRegistrar = trueFunctionCaller;
        this.imageConfig = imageConfig;
        this.okHttpClientProvider = null;
        this.loadingViewFactory = miniLoadingViewFactory;
        this.retryCount = 1;
        this.anim = null;
        this.timeoutConfig = timeoutConfig;
        this.preload = false;
        this.loadingConfig = loadingConfig;
        this.nameSuffix = "_du";
        this.strictMode = false;
        this.legacyMode = false;
        this.offlineMode = false;
        this.maxMiniSize = 3;
        this.maxConcurrency = 3;
        this.bundleStateStore = stateStore;
        this.downloadClient = duPumpPelneDexClient;
    }
}
