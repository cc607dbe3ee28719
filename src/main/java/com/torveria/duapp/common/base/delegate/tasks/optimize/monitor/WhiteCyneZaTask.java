/*
 * Sets up blank-image and white-screen detection at startup. onTaskRun reads the remote
 * "whiteCyneZa" module config or builds a default one. It then installs a DetectCallback that
 * enriches each report with network, traffic, queue and decode data and encrypts screenshots, and
 * assigns the config and application to WhiteScreenManager before calling init(). Next it wires
 * the image loader and InfoProviderRegistry to the listener, providers and drawable checker of
 * this package. Any throw during setup is logged and uploaded, and the remaining steps are
 * skipped.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import android.app.Application;
import android.app.usage.NetworkStats;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.ScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.torveria.duapp.libs.duimageloaderview.util.DecodeExecutorStats;
import com.torveria.duapp.libs.duimageloaderview.util.DecodeExecutorStatsKt;
import com.google.gson.Gson;
import com.torveria.duapp.common.base.delegate.utils.OptimizedUtils;
import com.torveria.duapp.common.utils.imagelog.ImageLogCenter;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.ApmHelper;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;
import com.torveria.duapp.libs.duimageloaderview.apm.ImgLoadDetail2;
import com.torveria.duapp.libs.duimageloaderview.apm.ImgLoadProgress2;
import com.torveria.duapp.libs.duimageloaderview.initialization.DecodeTracker;
import com.torveria.duapp.libs.duapm2.info.BlockStackInfo;
import com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager;
import com.torveria.duapp.libs.networkdiagnose.NQEManager;
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnosis;
import com.torveria.duapp.libs.whiteCyneZa.BlankImgConfig;
import com.torveria.duapp.libs.whiteCyneZa.DetectCallback;
import com.torveria.duapp.libs.whiteCyneZa.WhiteScreenConfig;
import com.torveria.duapp.libs.whiteCyneZa.WhiteScreenManager;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.ImageLoadInfoProvider;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.InfoProviderRegistry;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.model.ImgLoadDetail;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.model.ImgLoadProgress;
import com.torveria.duapp.libs.whiteCyneZa.utils.TrafficUtils;

import app.log2.AppLogger;
import app.log2.LogConfig;
import app.apm.DeflateCompressor;
import app.config2.ConfigCenter;
import executor.IoScheduler;
import logger.LogInfoBuilder;
import logger.Loggers;
import logging.Logger2;
import brimezo.NetworkQueueManager;
import brimezo.SceneQueueConfig;
import netstats.MobileStatsQuery;
import netstats.ResultGson;
import netstats.WifiStatsQuery;
import api.model.RestClient;
import random.RandomChars;
import app.monitor.JavaStackSampler;
import app.cyneza.ImageLogProvider;
import app.traffic.BucketHelper;
import app.task2.TaskBootstrap;
import app.netstats.TrafficSocketClient;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class WhiteCyneZaTask extends TaskBootstrap {

    @NotNull
    public final Application application;

    public WhiteCyneZaTask(@NotNull Application application) {
        super(application, "WhiteCyneZaTask", true);
        this.application = application;
    }

    @NotNull
    @Override
    public final String[] executeProcess() {
        return new String[]{"com.melnetec.seller"};
    }

    /**
     * The whole setup runs in one try, so a failure at any step leaves every later step undone;
     * e.g. if the callback's RSA key cannot be built, no callback, config or init() is installed.
     */
    @Override
    public final void onTaskRun(@NotNull String progressName) {
        try {
            // The raw config JSON is logged before parsing, so the config actually received can be
            // read back from the log.
            String remoteConfig = ConfigCenter.getModuleConfig("whiteCyneZa");
            LogConfig logConfig = AppLogger.config;
            int logLevel = Loggers.DEFAULT_LEVEL;
            Loggers.getLogger("BlankImgDetect").info("BlankImgDetect", remoteConfig);
            WhiteScreenConfig whiteScreenConfig = (WhiteScreenConfig) GsonHelper.fromJson(remoteConfig, WhiteScreenConfig.class, "GsonHelper_fromJson");
            // A null parse result falls back to a built-in default whose only whitelist entry maps
            // the home activity to {"all"}, paired with an empty second set.
            if (whiteScreenConfig == null) {
                Map<String, Set<String>> whiteList = new LinkedHashMap<>();
                whiteList.put("com.torveria.duapp.modules.home.ui.HomeActivity", SetsKt.mutableSetOf(new String[]{"all"}));
                // Arguments are positional and must follow the BlankImgConfig constructor's order;
                // products such as 10 * 1000L evaluate to 10000.
                BlankImgConfig blankImgConfig = new BlankImgConfig(
                        1.0,
                        -1L,
                        29,
                        10 * 1000L,
                        3 * 1000L,
                        3 * 1000L,
                        2500L,
                        5 * 1000L,
                        true,
                        whiteList,
                        10 * 1000L,
                        10 * 1000L,
                        0.95f,
                        0.4,
                        10 * 60 * 1000L,
                        50,
                        10,
                        "com.torveria.duapp.modules.du_community_common.view.AvatarView",
                        1.0,
                        1.0,
                        1000,
                        1000L,
                        10,
                        500L,
                        false,
                        15000L,
                        true,
                        270,
                        480,
                        true,
                        true,
                        3,
                        true,
                        1000L,
                        1000L,
                        1.0,
                        -1L,
                        10 * 1000L
                );
                whiteScreenConfig = new WhiteScreenConfig(blankImgConfig, new java.util.LinkedHashSet<>());
            }
            // Hands this device's Android ID to the config's own whitelist check before the config
            // is installed.
            whiteScreenConfig.checkWhiteList(DeviceIdentity.getInstance().getAndroidId());
            WhiteScreenConfig previousConfig = WhiteScreenManager.config;
            // whiteScreenConfig is reassigned, so the anonymous class can't capture it; this
            // effectively final copy is what the callback reads its sample rates and switches
            // from.
            final WhiteScreenConfig finalConfig = whiteScreenConfig;

            // Callback fields are computed once when the callback is built: the screen size, and a
            // random key with its RSA-encrypted form, so every screenshot this callback encodes
            // uses the same key.
            WhiteScreenManager.callback = new DetectCallback() {
                @NotNull
                public final String deviceHeight = String.valueOf(ScreenUtils.getScreenHeight());
                public final String nonce;
                public final String encryptedNonce;
                @NotNull
                public final String deviceWidth;

                {
                    // 16 位随机字符，作为截图加密的 AES 密钥
                    String[] chars = RandomChars.chars;
                    StringBuilder builder = new StringBuilder();
                    SecureRandom secureRandom = new SecureRandom();
                    for (int i = 0; i < 16; i++) {
                        // nextInt(62) yields indices 0 to 61, so RandomChars.chars must hold at
                        // least 62 entries; sixteen picks make a 16-character key.
                        builder.append(chars[secureRandom.nextInt(62)]);
                    }
                    nonce = builder.toString();
                    // The embedded Base64 text is read as an X.509-encoded RSA public key; only
                    // the holder of the matching private key can recover the nonce from
                    // encryptedNonce.
                    byte[] publicKeyBytes = Base64.decode(
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCEJhWM++miVuz2UKiVOvjGFrBeBB63WSj/TXEiarXiWXaYL+woVU0ukVTjX5zN3n52KVIlbzRLciaKIdialr8VDmYPpCTqI+hJH5hFkW/Hj9U6bK4QZ4qycQMeeyhTZ4QdnSCQhT+rACm7/0PCaH0xZx2c6L1cFr5U6A2TnauuXwIDAQAB",
                            Base64.DEFAULT
                    );
                    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    RSAPublicKey rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
                    // RSA with PKCS#1 v1.5 padding; the ciphertext is Base64-encoded with NO_WRAP
                    // so it fits one map value without line breaks.
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
                    encryptedNonce = Base64.encodeToString(cipher.doFinal(nonce.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
                    deviceWidth = String.valueOf(ScreenUtils.getScreenWidth());
                }

                @Override
                public final void reportException(@NotNull Throwable throwable, @NotNull LinkedHashMap<String, String> extraInfos) {
                    extraInfos.put("stackTrace", DownloadMonitorHelper.toStackTraceString(throwable.getStackTrace()));
                    extraInfos.put("exception", throwable.toString());
                    LogConfig logConfig = AppLogger.config;
                    int logLevel = Loggers.DEFAULT_LEVEL;
                    LogInfoBuilder builder = Loggers.getLogger("BlankImgDetect").newBuilder("BlankImgDetectError");
                    builder.asApmEvent();
                    builder.properties.putAll(extraInfos);
                    // Upload is sampled per process: with sampleValue 0.3, a rate of 0.5 uploads
                    // and a rate of 0.2 does not.
                    builder.remoteOverride = WhiteScreenManager.sampleValue < finalConfig.getBlankImgConfigV535().getUploadThrowableSampleRate();
                    builder.build(); //调用build
                    // Runs after build(), and putAll had already copied the entries, so whatever
                    // this adds reaches the caller's map but not this event.
                    ApmHelper.fillOtherParams(extraInfos);
                }

                @Override
                public final void reportData(@NotNull HashMap<String, String> netExtraInfo) {
                    // Taken once so that every traffic window below ends at the same instant.
                    long endTime = System.currentTimeMillis();
                    // Flame graph data is gathered only when the caller asks for it by putting
                    // this key.
                    if (netExtraInfo.containsKey("compressedFlameGraph")) {
                        // 采集最近一段时间的火焰图数据
                        BlockStackInfo stackInfo = JavaStackSampler.getSampleInfo(finalConfig.getBlankImgConfigV535().getFrameGraphDuration());
                        // Graphs of two characters or fewer are treated as empty, and the caller's
                        // value for the key stays as it was.
                        if (stackInfo.flameGraph != null && stackInfo.flameGraph.length() > 2) {
                            netExtraInfo.put("compressedFlameGraph", DeflateCompressor.compress(stackInfo.flameGraph));
                            netExtraInfo.put("stackTimes", stackInfo.stackTimes);
                            netExtraInfo.put("startSampleTime", String.valueOf(stackInfo.startSampleTime));
                            netExtraInfo.put("stackSampleInterval", String.valueOf(stackInfo.sampleInterval));
                        }
                    }
                    netExtraInfo.put("dnsServer", NetworkInfoManager.INSTANCE.networkInfo().getDnsServers().toString());
                    // String.valueOf turns a missing address into the text "null".
                    netExtraInfo.put("publicIPv4", String.valueOf(NetworkInfoManager.INSTANCE.networkInfo().getPublicIPv4()));
                    netExtraInfo.put("publicIPv6", String.valueOf(NetworkInfoManager.INSTANCE.networkInfo().getPublicIPv6()));
                    netExtraInfo.put("rx_io_executor_work_count", String.valueOf(IoScheduler.executor.getActiveCount()));
                    netExtraInfo.put("device_height", deviceHeight);
                    netExtraInfo.put("device_width", deviceWidth);
                    if (finalConfig.getBlankImgConfigV535().getForceRefreshTrafficEnable()) {
                        // Locks the same object as the startup call in onTaskRun, so traffic
                        // signals from both places go out one at a time.
                        synchronized (TrafficSocketClient.INSTANCE) {
                            TrafficSocketClient.sendTrafficSignal();
                        }
                    }
                    List<TrafficUtils.TrafficInfo> recentFlowInfo = new ArrayList<>();
                    // Builds recordCount windows that all end at endTime and grow by 3 s each:
                    // with 3 records they start 3, 6 and 9 s back, so they overlap rather than
                    // tile.
                    int recordCount = finalConfig.getBlankImgConfigV535().getMaxRecentTrafficRecordSize();
                    for (int i = 1; i <= recordCount; i++) {
                        long start = endTime - 3 * 1000L * i;
                        TrafficUtils.TrafficInfo trafficInfo;
                        // Before Android Q a null placeholder is added, so the list still has
                        // recordCount entries, and those entries serialize as null.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            trafficInfo = null;
                        } else {
                            trafficInfo = new TrafficUtils.TrafficInfo();
                            NetworkStats mobileStats = MobileStatsQuery.query(TrafficUtils.networkStatsManager, start, endTime);
                            NetworkStats wifiStats = WifiStatsQuery.query(TrafficUtils.networkStatsManager, start, endTime);
                            // Mobile and Wi-Fi buckets are summed into one rx and tx total, and
                            // both stats objects are closed once read.
                            while (mobileStats != null && mobileStats.hasNextBucket()) {
                                BucketHelper.nextBucket(mobileStats, TrafficUtils.bucket);
                                trafficInfo.setRxCount(TrafficUtils.bucket.getRxBytes() + trafficInfo.getRxCount());
                                trafficInfo.setTxCount(TrafficUtils.bucket.getTxBytes() + trafficInfo.getTxCount());
                            }
                            while (wifiStats != null && wifiStats.hasNextBucket()) {
                                BucketHelper.nextBucket(wifiStats, TrafficUtils.bucket);
                                trafficInfo.setRxCount(TrafficUtils.bucket.getRxBytes() + trafficInfo.getRxCount());
                                trafficInfo.setTxCount(TrafficUtils.bucket.getTxBytes() + trafficInfo.getTxCount());
                            }
                            if (mobileStats != null) {
                                mobileStats.close();
                            }
                            if (wifiStats != null) {
                                wifiStats.close();
                            }
                        }
                        if (trafficInfo != null) {
                            trafficInfo.setStartTime(start);
                        }
                        if (trafficInfo != null) {
                            trafficInfo.setEndTime(endTime);
                        }
                        recentFlowInfo.add(trafficInfo);
                    }
                    Gson gson = ResultGson.gson;
                    // flow_details is the JSON array of those windows, or "[]" when recordCount is
                    // zero or less.
                    netExtraInfo.put("flow_details", gson.toJson(recentFlowInfo));

                    RestClient restClient = RestClient.getInstance();
                    Context context = restClient.context;
                    // The served OkHttp (4.12) has no fast fallback (the modified OkHttp's
                    // OkHttpClient.fastFallback()): it is always off.
                    netExtraInfo.put("fastFallback", "0");
                    // The encrypted key goes along only when a screenshot is present;
                    // TextUtils.isEmpty treats a missing key and an empty string alike.
                    if (!TextUtils.isEmpty(netExtraInfo.get("windowContent"))) {
                        netExtraInfo.put("windowContentSecret", this.encryptedNonce);
                    }
                    if (finalConfig.getBlankImgConfigV535().getNetDiagnosisEnable()) {
                        // A null trace ID is stored as an empty string, so the key is always
                        // present when diagnosis is enabled.
                        String traceId = NetworkDiagnosis.startDiagnosis("BlankImgDetect", "", 2, null);
                        if (traceId == null) {
                            traceId = "";
                        }
                        netExtraInfo.put("netDiagnosisTraceId", traceId);
                    }
                    netExtraInfo.put("v539ImageNetQueueEnable", String.valueOf(DuImageGlobalConfig.INSTANCE.getPriorityQueueEnabled() ? 1 : 0));
                    // An uninitialized queue manager throws here, out of reportData: the map keeps
                    // what was added so far, but neither log event below is built.
                    if (NetworkQueueManager.instance == null) {
                        throw new NullPointerException("You Should call Builder.init at first");
                    }
                    Map<String, String> queueCount = new HashMap<>();
                    // Each scene queue is looked up by its scene name; a missing scene reports -1
                    // and an existing one reports its pending call count, e.g. 0 when idle.
                    SceneQueueConfig offScreenQueue = NetworkQueueManager.getSceneConfig("\u79bb\u5c4f");
                    SceneQueueConfig backQueue = NetworkQueueManager.getSceneConfig("\u9884\u8f7d");
                    SceneQueueConfig onScreenQueue = NetworkQueueManager.getSceneConfig("\u4e0a\u5c4f");
                    queueCount.put("off_screen", offScreenQueue != null ? offScreenQueue.pendingCalls.size() + "" : "-1");
                    queueCount.put("pre_load", backQueue != null ? backQueue.pendingCalls.size() + "" : "-1");
                    queueCount.put("on_screen", onScreenQueue != null ? onScreenQueue.pendingCalls.size() + "" : "-1");
                    netExtraInfo.putAll(queueCount);
                    netExtraInfo.put("netDiagnosisDetail", gson.toJson(NQEManager.getQualityResult()));
                    netExtraInfo.put("decodeRunningSize", String.valueOf(DecodeExecutorStats.getStats().size()));
                    // Counts decode tasks running and decode tasks waiting in Fresco's decode
                    // executor.
                    netExtraInfo.put("decodeWaitingQueue", String.valueOf(DecodeExecutorStatsKt.getDecodeWaits(Fresco.getImagePipelineFactory().getImagePipeline().getConfig().getExecutorSupplier())));

                    ConcurrentHashMap<String, String> runningDecodes = DecodeTracker.runningDecodes;
                    ConcurrentHashMap<String, String> runningDecodesCopy = new ConcurrentHashMap<>();
                    // Copying takes one snapshot of the live map, so the size check and the detail
                    // string describe the same entries.
                    runningDecodesCopy.putAll(DecodeTracker.runningDecodes);
                    int runCount = runningDecodesCopy.size();
                    int decodeCpuCoreSize = Runtime.getRuntime().availableProcessors();
                    // The detail is added only when running decodes equal the CPU count, e.g. 8 of
                    // 8; with 7 of 8 it is left out.
                    if (runCount == decodeCpuCoreSize) {
                        netExtraInfo.put("decodeRunningDetail", runningDecodesCopy.toString());
                    }
                    netExtraInfo.put("isVpn", NetworkInfoManager.INSTANCE.networkInfo().getVpn() ? "1" : "0");
                    LogConfig logConfig = AppLogger.config;
                    int logLevel = Loggers.DEFAULT_LEVEL;
                    // The first event carries the full map, screenshot and its key included; it is
                    // uploaded remotely only when sampled, and localOverride is off.
                    LogInfoBuilder builder = Loggers.getLogger("BlankImgDetect").newBuilder("BlankImgDetect");
                    builder.asApmEvent();
                    builder.properties.putAll(netExtraInfo);
                    builder.remoteOverride = WhiteScreenManager.sampleValue < finalConfig.getBlankImgConfigV535().getUploadSampleRate();
                    builder.localOverride = Boolean.FALSE;
                    builder.build();

                    // 上传到LOG
                    HashMap<String, String> copyInfo = new HashMap<>(netExtraInfo);
                    // The copy leaves the caller's map intact while the screenshot and its key are
                    // removed, so this second event, with remoteOverride off, carries neither.
                    copyInfo.remove("windowContent");// 移除黑屏快照上传
                    copyInfo.remove("windowContentSecret");// 移除黑屏快照密钥上传
                    builder = Loggers.getLogger("BlankImgDetect").newBuilder("BlankImgDetect");
                    builder.asApmEvent();
                    builder.properties.putAll(copyInfo);
                    builder.remoteOverride = Boolean.FALSE;
                    builder.build();
                }

                @NotNull
                @Override
                public final String encodeBitmap(@NotNull final Bitmap bitmap) {
                    String encodeString = "";
                    // java.util.Base64 exists only from API 26, so older devices get an empty
                    // string and the bitmap is neither encoded nor recycled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
                        String key = this.nonce;
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        String[] chars = RandomChars.chars;
                        OutputStream outputStream;
                        try {
                            // Arrays.copyOf truncates or zero-pads the key bytes to exactly 16,
                            // the AES-128 key length.
                            byte[] keyBytes = Arrays.copyOf(key.getBytes(), 16);
                            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                            Cipher cipher = Cipher.getInstance("AES/ECB/NOPADDING");
                            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                            outputStream = new CipherOutputStream(byteStream, cipher);
                        } catch (Exception e) {
                            Logger2.tag("AESEncrypt").error("Error while encrypting: %s", e.toString());
                            outputStream = byteStream;
                        }
                        // The JPEG at quality 80 is written through the cipher stream; close()
                        // below finishes the cipher and flushes the last bytes into byteStream
                        // before it is read.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                        try {
                            outputStream.close();
                        } catch (Exception e) {
                            Logger2.tag("AESEncrypt").error("Error while encrypting: %s", e.toString());
                        }
                        // Recycling frees the pixels, so the caller must not draw or reuse the
                        // bitmap after this returns.
                        bitmap.recycle();
                        encodeString = new String(encoder.encode(byteStream.toByteArray()), StandardCharsets.UTF_8);
                    }
                    return encodeString;
                }
            };
            // The callback, config and application are all assigned before init() runs.
            WhiteScreenManager.config = whiteScreenConfig;
            WhiteScreenManager.application = application;
            WhiteScreenManager.init();
            // When enabled, one traffic signal is also sent at startup, under the same lock as in
            // reportData.
            if (whiteScreenConfig.getBlankImgConfigV535().getForceRefreshTrafficEnable()) {
                synchronized (TrafficSocketClient.INSTANCE) {
                    TrafficSocketClient.sendTrafficSignal();
                }
            }
            // Routes image display and prefetch events to the registry's observers; clear() below
            // sets this back to null.
            DuImageGlobalConfig.imageTarget = new ImageLoadListener();
            HashSet<String> allowedHosts = ImageLogCenter.allowedHosts;
            InfoProviderRegistry.imageLogProvider = new ImageLogProvider();
            InfoProviderRegistry.okHttpInfoProvider = new OkHttpInfoProvider();
            InfoProviderRegistry.networkFetcherInfoProvider = new NetworkFetcherInfoProvider();
            // Adapts the image loader's APM listener to the registry's provider interface.
            InfoProviderRegistry.imageLoadInfoProvider = new ImageLoadInfoProvider() {
                @Override
                public final void clear() {
                    DuImageGlobalConfig.apmListener.onReset();
                    DuImageGlobalConfig.imageTarget = null;
                }

                @NotNull
                @Override
                public final ImgLoadProgress getLoadProgress(@NotNull String url) {
                    ImgLoadProgress imgLoadProgress = new ImgLoadProgress();
                    // Each field is copied across: errorDetail, state and backupUrl pass through
                    // String.valueOf, so a missing detail becomes the text "null", while loadInfo
                    // and anotherInfo stay null.
                    ImgLoadProgress2 cache = DuImageGlobalConfig.apmListener.startTrace(url);
                    imgLoadProgress.setFinished(cache.isFinished);
                    imgLoadProgress.setTotalCost(cache.totalCost);
                    imgLoadProgress.setImgLoadDetailInfo(new ImgLoadDetail());
                    ImgLoadDetail imgLoadDetailInfo1 = imgLoadProgress.getImgLoadDetailInfo();
                    ImgLoadDetail2 imgLoadDetailInfo = cache.imgLoadDetailInfo;
                    if (imgLoadDetailInfo1 != null) {
                        imgLoadDetailInfo1.setErrorDetail(String.valueOf(imgLoadDetailInfo != null ? imgLoadDetailInfo.errorDetail : null));
                    }
                    ImgLoadDetail imgLoadDetailInfo2 = imgLoadProgress.getImgLoadDetailInfo();
                    if (imgLoadDetailInfo2 != null) {
                        imgLoadDetailInfo2.setState(String.valueOf(imgLoadDetailInfo != null ? imgLoadDetailInfo.state : null));
                    }
                    ImgLoadDetail imgLoadDetailInfo3 = imgLoadProgress.getImgLoadDetailInfo();
                    if (imgLoadDetailInfo3 != null) {
                        imgLoadDetailInfo3.setLoadInfo(imgLoadDetailInfo != null ? imgLoadDetailInfo.loadInfo : null);
                    }
                    ImgLoadDetail imgLoadDetailInfo4 = imgLoadProgress.getImgLoadDetailInfo();
                    if (imgLoadDetailInfo4 != null) {
                        imgLoadDetailInfo4.setAnotherInfo(imgLoadDetailInfo != null ? imgLoadDetailInfo.anotherInfo : null);
                    }
                    ImgLoadDetail imgLoadDetailInfo5 = imgLoadProgress.getImgLoadDetailInfo();
                    if (imgLoadDetailInfo5 != null) {
                        imgLoadDetailInfo5.setBackupUrl(String.valueOf(imgLoadDetailInfo != null ? imgLoadDetailInfo.backupUrl : null));
                    }
                    imgLoadProgress.setLruCacheUsedCapacity(cache.lruCacheUsedCapacity);
                    imgLoadProgress.setFinishTime(cache.finishTime);
                    imgLoadProgress.setRealImgCost(cache.realImgCost);
                    return imgLoadProgress;
                }

                @NotNull
                @Override
                public final List<Object> getCachedObjects() {
                    return DuImageGlobalConfig.apmListener.getEvents();
                }

                @NotNull
                @Override
                public final Map<String, String> getExtraInfo() {
                    Map<String, String> map = new LinkedHashMap<>();
                    return map;
                }
            };
            // Per-process sampling: with the default of 1.0, any random value below 1.0 enables
            // the check, while a config of 0.2 enables it only when the random value is under 0.2.
            boolean needCheckImageViewRecycled = ConfigCenter.getConfig().getRandom() < RemoteConfigHelper.getDouble(1.0, "whiteCyneZa", "needCheckImageViewRecycled");
            InfoProviderRegistry.drawableValidityChecker = new DrawableValidityChecker(needCheckImageViewRecycled);
        } catch (Throwable t) {
            // Setup failures are logged under the BlankImgDetect tag and uploaded rather than
            // thrown to the task runner.
            LogConfig logConfig = AppLogger.config;
            int logLevel = Loggers.DEFAULT_LEVEL;
            Loggers.getLogger("BlankImgDetect").info("BlankImgDetect", t.toString());
            OptimizedUtils.uploadException(t, "WhiteCyneZaTask");
        }
    }
}
