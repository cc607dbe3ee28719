/*
 * Process-wide static state for BM's sampled reporting: identity strings copied into every report,
 * the debug and whitelist switches, a random sample value drawn once per process, and the
 * threshold sources, which are persistent MMKV entries keyed "module_section", in-memory
 * per-section overrides, and a cache for keep-range sections.
 */
package com.torveria.duapp.libs.bpm;

import com.tencent.mmkv.MMKV;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BpmConfig {


    /**
     * 用户id
     */
    public static String userId = "";
    /**
     * 构建时间
     */
    public static String buildTime = "";
    /**
     * 客户端 bid
     */
    public static String bid = "";
    /**
     * session id
     */
    public static String sessionId = "";

    /**
     * 是否是debug环境
     */
    public static boolean debugEnabled;

    /**
     * 随机采样值，不大于阈值时上报
     */
    public static float sampleThreshold = 0 + new Random().nextFloat() * 1;

    /**
     * Used when neither MMKV nor localConfigs has an entry; with the sample uniform in [0,1),
     * about 0.01% of processes report such a section.
     */
    public static final float defaultThreshold = 0.0001F;


    /**
     * 白名单模式，全量采集
     */
    public static boolean whiteList;


    /**
     * 采样配置数据
     */
    public final static MMKV configStore;

    /**
     * localConfig
     */
    public final static ConcurrentHashMap<String, Float> localConfigs;


    /**
     * 阈值需要缓存的 section
     */
    public final static CopyOnWriteArraySet<String> keepRangeSections;

    /**
     * keepRangeSections 的阈值缓存
     */
    public final static ConcurrentHashMap<String, Float> keepRangeCache;

    public final static SyncLock lock;

    static {
        // Multi-process mode lets other app processes read thresholds written by parseConfig.
        configStore = MMKV.mmkvWithID("mmkv_bpm_config", MMKV.MULTI_PROCESS_MODE);
        localConfigs = new ConcurrentHashMap<String, Float>();
        keepRangeSections = new CopyOnWriteArraySet<String>();
        keepRangeCache = new ConcurrentHashMap<String, Float>();
        lock = new SyncLock();
    }

    public static final class SyncLock {
    }
}
