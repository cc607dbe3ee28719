/*
 * Holds the video cache settings: the cache root, collaborator objects, the rule, source and
 * cache-head types, and a speed limit. A static helper derives cache entry names from a URL.
 */
package com.peldalio.videocache.header.bean;

import com.peldalio.videocache.header.enums.CacheHeadType;
import com.peldalio.videocache.header.enums.RuleType;
import com.peldalio.videocache.header.enums.SourceType;

import java.io.File;

import cachefile.DiskUsage2;
import cachefile.FileNameGenerator;
import header.HeaderInjector2;
import sourcestorage.SourceInfoStorage;
import hashing.Md5Util;

public class Config {
    public final File cacheRoot;
    public FileNameGenerator fileNameGenerator;
    public DiskUsage2 diskUsage;
    public SourceInfoStorage sourceInfoStorage;
    public HeaderInjector2 headerInjector;
    public final RuleType ruleType;
    public final SourceType sourceType;
    public final CacheHeadType cacheHeadType;
    public long limitSpeed;

    /**
     * Only cacheRoot, the three type values and limitSpeed are stored. The four collaborator
     * fields are public and non-final and stay null until they are assigned directly.
     */
    public Config(File cacheRoot, FileNameGenerator fileNameGenerator, DiskUsage2 diskUsage, SourceInfoStorage sourceInfoStorage, HeaderInjector2 headerInjector, RuleType ruleType, SourceType sourceType, CacheHeadType cacheHeadType, long limitSpeed) {
        this.cacheRoot = cacheRoot;
        this.ruleType = ruleType;
        this.sourceType = sourceType;
        this.cacheHeadType = cacheHeadType;
        this.limitSpeed = limitSpeed;
    }

    public File generateCacheFile(String url) {
        throw null;
    }

    public String generateCacheMd5Name(String url) {
        throw null;
    }


    /**
     * Takes only the URL, so it can be called without a Config instance.
     */
    public static String generateCacheName(String url) {
        return Md5Util.md5Hex(url);
    }


    /**
     * Same as the other constructor except that limitSpeed keeps its default of 0.
     */
    public Config(File cacheRoot, FileNameGenerator fileNameGenerator, DiskUsage2 diskUsage, SourceInfoStorage sourceInfoStorage, HeaderInjector2 headerInjector, RuleType ruleType, SourceType sourceType, CacheHeadType cacheHeadType) {
        this.cacheRoot = cacheRoot;
        this.ruleType = ruleType;
        this.sourceType = sourceType;
        this.cacheHeadType = cacheHeadType;
    }
}
