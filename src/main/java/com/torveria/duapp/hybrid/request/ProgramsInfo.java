/*
 * Holds the hybrid web layer's remote configuration and answers lookups against it: offline
 * package entries, per-URL cache expiry, page blacklists and whitelists, preload and pre-render
 * rules, and keep-alive hosts. Every class here is Parcelable, so the whole tree can be written to
 * a Parcel and rebuilt, and each class reads its fields back in exactly the order it writes them.
 * ProgramsInfo answers expiry and list lookups by substring matching on URLs. PreloadConfig and
 * PreRenderConfig decide per event and tab by sharing buildIndex and isHitBannerPosition. Their
 * tab index is built lazily on first use and is never written to the parcel.
 */
package com.torveria.duapp.hybrid.request;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.torveria.duapp.hybrid.model.prerequest.PreFetchModuleConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Root configuration object. Its lookup methods treat a null or empty URL, and a null list, as a
 * miss rather than an error. Durations stored in seconds are turned into milliseconds by the
 * getters, and a non-positive value falls back to a fixed default.
 */
@Keep
public class ProgramsInfo implements Parcelable {

    /**
     * Written and read as the first long in the parcel layout; no method in this class reads it.
     */
    public long lastModified;
    /**
     * 离线包配置列表
     */
    public List<ItemProgram> list;
    /**
     * 根据域名设置过期时间
     */
    public List<DomainExpire> domainExpireTime;

    /**
     * Starts at 1 for instances made with the no-arg constructor; the parcel constructor and
     * readFromParcel overwrite it with the parcelled value.
     */
    public int available = 1;

    /**
     * 预加载开关
     */
    public int preLoad;

    /**
     * 哪些页面，哪些模块的内容，需要存储到持久缓存中去
     */
    public CacheModel cachePage;

    /**
     * 哪些页面，哪些模块的内容，需要做预加载
     */
    public CacheModel preLoadPage;

    /**
     * 过期时间
     */
    private long expireTime;

    /**
     * 默认过期时间，当未命中自定义的过期域名时使用
     */
    private long defaultExpireTime;

    /**
     * 预请求超时时间
     */
    private long preRequestTimeout;

    /**
     * 是否并发加载
     */
    private int concurrentLoad;

    /**
     * 清理 html 白名单页面列表
     */
    private List<String> cleanHtmlWhitePage;

    /**
     * 预请求域名列表
     */
    private List<String> preRequestDomain;

    /**
     * H5 host
     */

    private List<String> h5HostList;

    /**
     * 是否预加载广告
     */
    public int preLoadAd;

    /**
     * 预加载最大并发数
     */
    public int maxConcurrentCount;

    /**
     * 预加载最大时间
     */
    public int maxPreLoadTime;

    /**
     * 公共预加载html key白名单
     */
    public List<String> commonPreloadHtmlkeyWhiteList;

    /**
     * 预加载html key白名单
     */
    private List<String> preloadWhitePage;

    /**
     * 黑名单页面列表
     */
    private List<String> blackPageList;

    /**
     * 公共页面黑名单列表
     */
    public List<String> blackPageListCommon;

    /**
     * 是否更新页面
     */
    public int updatePage;

    /**
     * 召回页面url列表
     */
    private List<String> recallPages;

    /**
     * 预渲染开关、页面、超时配置
     */
    public PreRenderConfig preRenderConfig;

    /**
     * 预加载模块开关、白名单配置
     */
    public PreloadConfig preloadConfig;

    public PreFetchModuleConfig preFetchConfig;

    /**
     * 保持长连接的 Host配置
     */
    private KeepConnectionHostConfig keepConnectionHostConfig;

    /**
     * Only the exact value 1 counts as enabled, so 0, 2 or any other value all give false.
     */
    public boolean concurrent() {
        return 1 == concurrentLoad;
    }


    public List<String> getCleanHtmlWhitePage() {
        return cleanHtmlWhitePage;
    }

    public int getConcurrentLoad() {
        return concurrentLoad;
    }

    /**
     * Treats the stored value as seconds: 60 becomes 60000. Zero or a negative value, including
     * the unset default, returns 300000 unchanged.
     */
    public long getDefaultExpireTime() {
        return defaultExpireTime <= 0 ? 300000L : defaultExpireTime * 1000;
    }

    public List<DomainExpire> getDomainExpireTime() {
        return domainExpireTime;
    }

    /**
     * Same conversion as getDefaultExpireTime but with a larger fallback: 10 gives 10000, while 0
     * or a negative value gives 604800000.
     */
    public long getExpireTime() {
        return expireTime <= 0 ? 604800000L : expireTime * 1000;
    }

    /**
     * Finds the expiry for a URL. An empty URL or an empty domain list goes straight to
     * getDefaultExpireTime, not getExpireTime. Otherwise the first DomainExpire whose hostpath
     * occurs in the URL wins, and its own getExpireTime already applies its
     * seconds-to-milliseconds conversion and its 2000 fallback.
     */
    public long getExpireTimeByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return getDefaultExpireTime();
        }
        if (domainExpireTime == null || domainExpireTime.isEmpty()) {
            return getDefaultExpireTime();
        }
        // Entries are checked in list order and the first match returns. When one hostpath is
        // contained in another, the entry listed earlier decides, so more specific entries must
        // come first.
        for (DomainExpire domainExpire : domainExpireTime) {
            if (domainExpire == null) {
                continue;
            }
            // Skipping empty hostpaths matters because String.contains("") is true for every URL,
            // so an empty entry would otherwise match everything.
            if (TextUtils.isEmpty(domainExpire.getHostpath())) {
                continue;
            }
            if (url.contains(domainExpire.getHostpath())) {
                return domainExpire.getExpireTime();
            }
        }
        return getDefaultExpireTime();
    }

    public List<String> getH5HostList() {
        return h5HostList;
    }

    public KeepConnectionHostConfig getKeepConnectionHostConfig() {
        return keepConnectionHostConfig;
    }

    public List<String> getPreRequestDomain() {
        return preRequestDomain;
    }

    public long getPreRequestTimeout() {
        return preRequestTimeout;
    }

    /**
     * Never returns null, but the empty list for a missing whitelist is a fresh one on each call.
     * Anything added to it is not stored in this object.
     */
    public List<String> getPreloadWhitePage() {
        if (preloadWhitePage == null) {
            return new ArrayList<>();
        }
        return preloadWhitePage;
    }

    public List<String> getRecallPages() {
        return recallPages;
    }

    /**
     * Returns true when any non-empty entry occurs as a substring of the URL. A null or empty
     * list, or an empty URL, gives false.
     */
    public boolean inBlackPageList(String url) {
        if (blackPageList == null || blackPageList.size() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String page : blackPageList) {
            // Empty entries are skipped for the same reason as in getExpireTimeByUrl: an empty
            // string is contained in every URL.
            if (TextUtils.isEmpty(page)) {
                continue;
            }
            if (url.contains(page)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring whitelist check. A null list means nothing is whitelisted here, even though
     * getPreloadWhitePage hands back an empty list in that case.
     */
    public boolean inPreLoadWhitePage(String url) {
        if (preloadWhitePage == null) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String page : preloadWhitePage) {
            if (TextUtils.isEmpty(page)) {
                continue;
            }
            if (url.contains(page)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same substring rule as the page lists. For example, entry "host.b" matches any URL
     * containing that text, including longer hosts that merely contain it.
     */
    public boolean inPreRequestDomain(String url) {
        if (preRequestDomain == null) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String domain : preRequestDomain) {
            if (TextUtils.isEmpty(domain)) {
                continue;
            }
            if (url.contains(domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Valid only when at least one offline package entry exists. The entries themselves are not
     * checked; ItemProgram.isValid does that per item.
     */
    public boolean isOfflinePackageConfigValid() {
        return list != null && !list.isEmpty();
    }

    /**
     * Overall validity currently depends only on the offline package list. The preload, pre-render
     * and expiry settings do not affect it.
     */
    public boolean isValid() {
        return isOfflinePackageConfigValid();
    }

    /**
     * Refills an existing instance from a parcel. It must read fields in exactly the same order
     * and types as writeToParcel writes them; reordering either side shifts every later read onto
     * the wrong bytes.
     */
    public void readFromParcel(Parcel in) {
        lastModified = in.readLong();
        list = in.createTypedArrayList(ItemProgram.CREATOR);
        domainExpireTime = in.createTypedArrayList(DomainExpire.CREATOR);
        available = in.readInt();
        preLoad = in.readInt();
        cachePage = in.readParcelable(CacheModel.class.getClassLoader());
        preLoadPage = in.readParcelable(CacheModel.class.getClassLoader());
        expireTime = in.readLong();
        defaultExpireTime = in.readLong();
        preRequestTimeout = in.readLong();
        concurrentLoad = in.readInt();
        cleanHtmlWhitePage = in.createStringArrayList();
        preRequestDomain = in.createStringArrayList();
        h5HostList = in.createStringArrayList();
        preLoadAd = in.readInt();
        maxConcurrentCount = in.readInt();
        maxPreLoadTime = in.readInt();
        preloadWhitePage = in.createStringArrayList();
        blackPageList = in.createStringArrayList();
        updatePage = in.readInt();
        recallPages = in.createStringArrayList();
        keepConnectionHostConfig = in.readParcelable(KeepConnectionHostConfig.class.getClassLoader());
        commonPreloadHtmlkeyWhiteList = in.createStringArrayList();
        blackPageListCommon = in.createStringArrayList();
        preRenderConfig = in.readParcelable(PreRenderConfig.class.getClassLoader());
        preloadConfig = in.readParcelable(PreloadConfig.class.getClassLoader());
    }

    public void setCleanHtmlWhitePage(List<String> cleanHtmlWhitePage) {
        this.cleanHtmlWhitePage = cleanHtmlWhitePage;
    }

    public void setConcurrentLoad(int concurrentLoad) {
        this.concurrentLoad = concurrentLoad;
    }

    public void setDefaultExpireTime(long defaultExpireTime) {
        this.defaultExpireTime = defaultExpireTime;
    }

    public void setDomainExpireTime(List<DomainExpire> domainExpireTime) {
        this.domainExpireTime = domainExpireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setH5HostList(List<String> h5HostList) {
        this.h5HostList = h5HostList;
    }

    public void setKeepConnectionHostConfig(KeepConnectionHostConfig keepConnectionHostConfig) {
        this.keepConnectionHostConfig = keepConnectionHostConfig;
    }

    public void setPreRequestDomain(List<String> preRequestDomain) {
        this.preRequestDomain = preRequestDomain;
    }

    public void setPreRequestTimeout(long preRequestTimeout) {
        this.preRequestTimeout = preRequestTimeout;
    }

    public void setPreloadWhitePage(List<String> preloadWhitePage) {
        this.preloadWhitePage = preloadWhitePage;
    }

    public void setRecallPages(List<String> recallPages) {
        this.recallPages = recallPages;
    }

    /**
     * Indexes the offline packages by baseUrl in a new HashMap on each call. If two items share a
     * baseUrl, the one later in the list replaces the earlier.
     */
    public Map<String, ItemProgram> toMap() {
        Map<String, ItemProgram> map = new HashMap<>();
        // The list must be non-null here; isOfflinePackageConfigValid is the check that guarantees
        // it.
        for (ItemProgram item : list) {
            // Reads the private baseUrl field directly, which Java allows because ItemProgram is
            // nested in this class.
            map.put(item.baseUrl, item);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout read by the Parcel constructor and readFromParcel. Any field added
     * here must be added at the same position in both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(lastModified);
        dest.writeTypedList(list);
        dest.writeTypedList(domainExpireTime);
        dest.writeInt(available);
        dest.writeInt(preLoad);
        // writeParcelable also records the class name, which is why the readers pass a class
        // loader. A null value is written as a null marker and read back as null.
        dest.writeParcelable(cachePage, flags);
        dest.writeParcelable(preLoadPage, flags);
        dest.writeLong(expireTime);
        dest.writeLong(defaultExpireTime);
        dest.writeLong(preRequestTimeout);
        dest.writeInt(concurrentLoad);
        dest.writeStringList(cleanHtmlWhitePage);
        dest.writeStringList(preRequestDomain);
        dest.writeStringList(h5HostList);
        dest.writeInt(preLoadAd);
        dest.writeInt(maxConcurrentCount);
        dest.writeInt(maxPreLoadTime);
        dest.writeStringList(preloadWhitePage);
        dest.writeStringList(blackPageList);
        dest.writeInt(updatePage);
        dest.writeStringList(recallPages);
        dest.writeParcelable(keepConnectionHostConfig, flags);
        dest.writeStringList(commonPreloadHtmlkeyWhiteList);
        dest.writeStringList(blackPageListCommon);
        dest.writeParcelable(preRenderConfig, flags);
        dest.writeParcelable(preloadConfig, flags);
    }

    /**
     * Leaves every field at its Java default except available, which starts at 1.
     */
    public ProgramsInfo() {
    }

    /**
     * Mirror of writeToParcel, field for field. It duplicates readFromParcel, so a layout change
     * must be made in all three places.
     */
    public ProgramsInfo(Parcel in) {
        this.lastModified = in.readLong();
        this.list = in.createTypedArrayList(ItemProgram.CREATOR);
        this.domainExpireTime = in.createTypedArrayList(DomainExpire.CREATOR);
        this.available = in.readInt();
        this.preLoad = in.readInt();
        this.cachePage = in.readParcelable(CacheModel.class.getClassLoader());
        this.preLoadPage = in.readParcelable(CacheModel.class.getClassLoader());
        this.expireTime = in.readLong();
        this.defaultExpireTime = in.readLong();
        this.preRequestTimeout = in.readLong();
        this.concurrentLoad = in.readInt();
        this.cleanHtmlWhitePage = in.createStringArrayList();
        this.preRequestDomain = in.createStringArrayList();
        this.h5HostList = in.createStringArrayList();
        this.preLoadAd = in.readInt();
        this.maxConcurrentCount = in.readInt();
        this.maxPreLoadTime = in.readInt();
        this.preloadWhitePage = in.createStringArrayList();
        this.blackPageList = in.createStringArrayList();
        this.updatePage = in.readInt();
        this.recallPages = in.createStringArrayList();
        this.keepConnectionHostConfig = in.readParcelable(KeepConnectionHostConfig.class.getClassLoader());
        this.commonPreloadHtmlkeyWhiteList = in.createStringArrayList();
        this.blackPageListCommon = in.createStringArrayList();
        this.preRenderConfig = in.readParcelable(PreRenderConfig.class.getClassLoader());
        this.preloadConfig = in.readParcelable(PreloadConfig.class.getClassLoader());
    }

    /**
     * Rebuilds instances through the Parcel constructor. Nested fields of this type are read with
     * writeParcelable/readParcelable, and lists of items with their own CREATORs.
     */
    public static final Parcelable.Creator<ProgramsInfo> CREATOR = new Parcelable.Creator<ProgramsInfo>() {
        @Override
        public ProgramsInfo createFromParcel(Parcel source) {
            return new ProgramsInfo(source);
        }

        @Override
        public ProgramsInfo[] newArray(int size) {
            return new ProgramsInfo[size];
        }
    };

    /**
     * 保活配置
     */
    public static class KeepConnectionHostConfig implements Parcelable {

        /**
         * Reads enable, workInterval and hosts in the order writeToParcel writes them. Unlike the
         * Parcel constructor, it overwrites an existing instance, including the 240000 default of
         * workInterval.
         */
        public void readFromParcel(Parcel in) {
            enable = in.readInt();
            workInterval = in.readLong();
            hosts = in.createStringArrayList();
        }

        /**
         * 请求开关，0关闭，1打开
         */
        private int enable;

        /**
         * 工作区间，单位ms
         */
        private long workInterval = 240000L;

        /**
         * 保活的 host 列表
         */
        private List<String> hosts;

        public int getEnable() {
            return enable;
        }

        public List<String> getHosts() {
            return hosts;
        }

        public long getWorkInterval() {
            return workInterval;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setHosts(List<String> hosts) {
            this.hosts = hosts;
        }

        public void setWorkInterval(long workInterval) {
            this.workInterval = workInterval;
        }

        /**
         * Keeps the field initialisers, so a new config has enable 0, workInterval 240000 and a
         * null host list.
         */
        public KeepConnectionHostConfig() {
        }

        /**
         * Layout is enable as an int, workInterval as a long, then hosts. Both readers depend on
         * this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.enable);
            dest.writeLong(this.workInterval);
            dest.writeStringList(this.hosts);
        }

        /**
         * Reads the same three values as readFromParcel, so the parcelled workInterval always
         * replaces the 240000 default.
         */
        public KeepConnectionHostConfig(Parcel in) {
            this.enable = in.readInt();
            this.workInterval = in.readLong();
            this.hosts = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<KeepConnectionHostConfig> CREATOR = new Creator<KeepConnectionHostConfig>() {
            @Override
            public KeepConnectionHostConfig createFromParcel(Parcel source) {
                return new KeepConnectionHostConfig(source);
            }

            @Override
            public KeepConnectionHostConfig[] newArray(int size) {
                return new KeepConnectionHostConfig[size];
            }
        };

    }

    /**
     * 离线包对象
     */
    @Keep
    public static class ItemProgram implements Parcelable {

        /**
         * 离线包名称
         */
        private String name;

        /**
         * 离线包路径
         */
        private String pathUrl;

        /**
         * 离线包base路径
         */
        private String baseUrl;

        /**
         * 离线包zip超链接
         */
        private String source = "";

        /**
         * 离线包zip的md5值，用于校验
         */
        private String packageMd5 = "";

        /**
         * 离线包版本号
         */
        private String version = "";

        /**
         * 离线包过期时长
         */
        private int expireTime;

        /**
         * 离线包开关
         */
        private int available = 1;

        /**
         * 离线包下载完成后，本地存储的路径
         */
        public String filePath;

        /**
         * 需要预加载的url列表
         */
        private List<String> preloadUrls;


        /**
         * Checks only that source, packageMd5 and name are non-null. The first two start as empty
         * strings, so they become null only if assigned null or read back null from a parcel.
         * Empty strings still pass.
         */
        public boolean isValid() {
            return source != null && packageMd5 != null && name != null;
        }


        /**
         * Enabled only when the flag is exactly 1; it starts at 1 for a new item.
         */
        public boolean available() {
            return available == 1;
        }

        public int getAvailable() {
            return available;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public int getExpireTime() {
            return expireTime;
        }

        public String getName() {
            return name;
        }

        public String getPackageMd5() {
            return packageMd5;
        }

        public String getPathUrl() {
            return pathUrl;
        }

        public List<String> getPreloadUrls() {
            return preloadUrls;
        }

        public String getSource() {
            return source;
        }

        public String getVersion() {
            return version;
        }

        public void setExpireTime(int expireTime) {
            this.expireTime = expireTime;
        }

        public void setPreloadUrls(List<String> preloadUrls) {
            this.preloadUrls = preloadUrls;
        }

        /**
         * Gives an item with empty source, packageMd5 and version, available set to 1 and every
         * other reference null. isValid is false until name is set.
         */
        public ItemProgram() {
        }

        /**
         * Parcel layout: six strings, two ints, filePath, then the preload URL list. The Parcel
         * constructor reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(pathUrl);
            dest.writeString(baseUrl);
            dest.writeString(source);
            dest.writeString(packageMd5);
            dest.writeString(version);
            dest.writeInt(expireTime);
            dest.writeInt(available);
            dest.writeString(filePath);
            dest.writeStringList(preloadUrls);
        }

        /**
         * Reads the fields in writeToParcel order; the strings may come back null if they were
         * written as null.
         */
        public ItemProgram(Parcel in) {
            name = in.readString();
            pathUrl = in.readString();
            baseUrl = in.readString();
            source = in.readString();
            packageMd5 = in.readString();
            version = in.readString();
            expireTime = in.readInt();
            available = in.readInt();
            filePath = in.readString();
            preloadUrls = in.createStringArrayList();
        }

        public static final Creator<ItemProgram> CREATOR = new Creator<ItemProgram>() {
            @Override
            public ItemProgram createFromParcel(Parcel source) {
                return new ItemProgram(source);
            }

            @Override
            public ItemProgram[] newArray(int size) {
                return new ItemProgram[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Two items are equal when available, name and version match; paths, source, checksum and
         * expiry are ignored. Both name and version must be non-null, because they are
         * dereferenced without a check.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof ItemProgram) == false) {
                return false;
            }
            ItemProgram temp = (ItemProgram) obj;
            if (this.available != temp.available) {
                return false;
            }
            // Compares by value with String.equals. For example, two items named "p" with version
            // "1" and available 1 are equal even if their sources differ.
            if (!this.name.equals(temp.name)) {
                return false;
            }
            if (!this.version.equals(temp.version)) {
                return false;
            }
            return true;
        }


        /**
         * Built from the same three fields as equals, so equal items hash alike. Example: name "a"
         * (97), version "1" (49), available 1 gives (97*31+49)*31+1 = 94737.
         */
        @Override
        public int hashCode() {
            return (name.hashCode() * 31 + version.hashCode()) * 31 + available;
        }
    }

    /**
     * 域名过期配置对象
     */
    @Keep
    public static class DomainExpire implements Parcelable {

        /**
         * host+path
         */
        private String hostpath;

        /**
         * 过期时长
         */
        private long expireTime;

        /**
         * The stored value is seconds: 30 gives 30000. Zero or a negative value gives 2000.
         * ProgramsInfo.getExpireTimeByUrl returns this result unchanged when the hostpath matches.
         */
        public long getExpireTime() {
            return expireTime <= 0 ? 2000L : expireTime * 1000;
        }

        public String getHostpath() {
            return hostpath;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setHostpath(String hostpath) {
            this.hostpath = hostpath;
        }

        /**
         * Writes hostpath then expireTime; the Parcel constructor reads them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(hostpath);
            dest.writeLong(expireTime);
        }

        public DomainExpire() {
        }

        public DomainExpire(Parcel in) {
            hostpath = in.readString();
            expireTime = in.readLong();
        }

        public static final Creator<DomainExpire> CREATOR = new Creator<DomainExpire>() {
            @Override
            public DomainExpire createFromParcel(Parcel source) {
                return new DomainExpire(source);
            }

            @Override
            public DomainExpire[] newArray(int size) {
                return new DomainExpire[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Holds lists of integer positions per content kind and answers whether a given position is
     * listed for a kind. Event codes 1, 2 and 3 select banner, series and actBanner.
     */
    @Keep
    public static class CacheModel implements Parcelable {

        /**
         * 首页 系列
         */
        private List<Integer> series;

        /**
         * 首页的banner
         */
        private List<Integer> banner;

        /**
         * Positions for event code 3 in needCache.
         */
        private List<Integer> actBanner;

        public List<Integer> getActBanner() {
            return actBanner;
        }

        public List<Integer> getBanner() {
            return banner;
        }

        public List<Integer> getSeries() {
            return series;
        }

        public void setActBanner(List<Integer> actBanner) {
            this.actBanner = actBanner;
        }

        public void setBanner(List<Integer> banner) {
            this.banner = banner;
        }

        public void setSeries(List<Integer> series) {
            this.series = series;
        }

        /**
         * The write order is banner, series, actBanner, which differs from the field declaration
         * order. The Parcel constructor follows this write order, so the two must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(this.banner);
            dest.writeList(this.series);
            dest.writeList(this.actBanner);
        }

        public CacheModel() {
        }

        /**
         * Each list is created empty before reading, so all three are non-null after unparcelling
         * even when written as null.
         */
        public CacheModel(Parcel in) {
            this.banner = new ArrayList<>();
            in.readList(this.banner, Integer.class.getClassLoader());
            this.series = new ArrayList<>();
            in.readList(this.series, Integer.class.getClassLoader());
            this.actBanner = new ArrayList<>();
            in.readList(this.actBanner, Integer.class.getClassLoader());
        }

        public static final Creator<CacheModel> CREATOR = new Creator<CacheModel>() {
            @Override
            public CacheModel createFromParcel(Parcel source) {
                return new CacheModel(source);
            }

            @Override
            public CacheModel[] newArray(int size) {
                return new CacheModel[size];
            }
        };

        /**
         * event: 1 banner，2 series，3 actBanner
         */
        public boolean needCache(int event, int data) {
            // Any event code other than 1, 2 or 3 falls through to false. A null or empty list for
            // the chosen kind also gives false. Example: banner [0, 2] makes needCache(1, 2) true
            // and needCache(1, 1) false.
            switch (event) {
                case 1:
                    if (banner == null || banner.isEmpty()) {
                        break;
                    }
                    for (Integer datum : banner) {
                        // The Integer element is unboxed and compared numerically to data, so this
                        // is a value comparison, not an identity comparison.
                        if (datum == data) {
                            return true;
                        }
                    }
                    break;
                case 2:
                    if (series == null || series.isEmpty()) {
                        break;
                    }
                    for (Integer datum : series) {
                        if (datum == data) {
                            return true;
                        }
                    }
                    break;
                case 3:
                    if (actBanner == null || actBanner.isEmpty()) {
                        break;
                    }
                    for (Integer datum : actBanner) {
                        if (datum == data) {
                            return true;
                        }
                    }
                    break;
            }
            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * 预加载开关、白名单配置
     */
    public static class PreloadConfig implements Parcelable {

        /**
         * 指定哪些页面需要进行预加载
         */
        private List<PreloadTab> preloadTabs;

        /**
         * 我的页面配置
         */
        private MyTab myTab;

        /**
         * 默认预加载开关（0 关闭   1  开启）
         */
        private int defaultEnable;

        /**
         * 指定host配置
         */
        private List<PreloadHost> preloadWithHost;

        /**
         * 是否预加载二级静态资源（0 关闭   1  开启）
         */
        private int enablePreloadLevel2;

        /**
         * 下载超时
         */
        private int downloadTimeout;

        /**
         * 预加载超时
         */
        private int preloadTimeout;

        /**
         * mime type 白名单
         */
        private List<String> mimeType;

        /**
         * 静态资源拦截黑名单
         */
        private List<String> staticBlackList;

        /**
         * 预加载二级静态资源白名单页面列表
         */
        private List<String> preloadLevel2whitePage;

        /**
         * 为方便查找内部对象，构造的索引
         */
        private transient Map<String, PreloadTab> index;

        public int getDefaultEnable() {
            return defaultEnable;
        }

        public int getDownloadTimeout() {
            return downloadTimeout;
        }

        public int getEnablePreloadLevel2() {
            return enablePreloadLevel2;
        }

        public List<String> getMimeType() {
            return mimeType;
        }

        public MyTab getMyTab() {
            return myTab;
        }

        public List<String> getPreloadLevel2whitePage() {
            return preloadLevel2whitePage;
        }

        public List<PreloadTab> getPreloadTabs() {
            return preloadTabs;
        }

        public int getPreloadTimeout() {
            return preloadTimeout;
        }

        public List<PreloadHost> getPreloadWithHost() {
            return preloadWithHost;
        }

        public List<String> getStaticBlackList() {
            return staticBlackList;
        }

        /**
         * 是否在预加载二级资源黑名单列表
         */
        public boolean inBlackList(String url) {
            // Unlike the ProgramsInfo page lists, empty entries are not skipped here. An empty
            // string in staticBlackList therefore matches every non-null URL.
            if (url == null || staticBlackList == null || staticBlackList.isEmpty()) {
                return false;
            }
            for (String s : staticBlackList) {
                if (url.contains(s)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 是否在预加载二级资源白名单中
         */
        public boolean inWhiteHost(String url) {
            // Decides by exact host equality, not substring. The first PreloadHost whose host
            // equals the URL's host decides, and only enable == 1 gives true; with no such entry
            // the answer is false.
            String host = null;
            try {
                // Parsing problems are caught and printed. The host then stays null and the method
                // returns false, and a URL without a host part behaves the same way.
                host = Uri.parse(url).getHost();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (host == null || preloadWithHost == null || preloadWithHost.isEmpty()) {
                return false;
            }
            for (PreloadHost e : preloadWithHost) {
                // Once a host matches, later entries for the same host are never consulted, so a
                // duplicate host listed further down has no effect.
                if (host.equals(e.getHost())) {
                    return e.getEnable() == 1;
                }
            }
            return false;
        }

        public boolean needCache(int event, String channelIndex, int data, String url) {
            // The tab index is built once, from preloadTabs as they are at the first call. Because
            // setPreloadTabs does not clear index, later calls keep using those tabs. The field is
            // transient and not parcelled, so an unparcelled config rebuilds it on first use.
            if (index == null) {
                index = buildIndex(preloadTabs);
            }
            PreloadTab preloadTab = null;
            MyTab myTab = null;
            // 6、7、8 为我的页面事件，使用 myTab 配置
            if (event == 6 ||
                    event == 7 ||
                    event == 8) {
                // For events 6 to 8 no tab lookup happens. The decision depends on myTab, and a
                // missing myTab ends the check below.
                myTab = this.myTab;
            } else {
                // HashMap accepts a null key, so a null channelIndex can still match a tab whose
                // tabIndex is null.
                preloadTab = index.get(channelIndex);
            }
            // Only one of the two is ever assigned, so this catches a missing tab for events 1 to
            // 5 and a missing myTab for events 6 to 8.
            if (preloadTab == null && myTab == null) {
                return false;
            }
            // The position must be listed for the event before host rules are considered; an
            // unknown event code yields no list and so false.
            if (!isHitBannerPosition(event, preloadTab, myTab, data)) {
                return false;
            }
            String host = null;
            try {
                host = Uri.parse(url).getHost();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // A listed host overrides the default in both directions. For example, with
            // defaultEnable 1, a matching host with enable 0 still returns false.
            if (host != null && preloadWithHost != null && !preloadWithHost.isEmpty()) {
                for (PreloadHost e : preloadWithHost) {
                    if (host.equals(e.getHost())) {
                        return e.getEnable() == 1;
                    }
                }
            }
            // Reached when the host cannot be parsed or is not listed; only defaultEnable == 1
            // allows caching.
            return defaultEnable == 1;
        }

        public void setDefaultEnable(int defaultEnable) {
            this.defaultEnable = defaultEnable;
        }

        public void setDownloadTimeout(int downloadTimeout) {
            this.downloadTimeout = downloadTimeout;
        }

        public void setEnablePreloadLevel2(int enablePreloadLevel2) {
            this.enablePreloadLevel2 = enablePreloadLevel2;
        }

        public void setMimeType(List<String> mimeType) {
            this.mimeType = mimeType;
        }

        public void setMyTab(MyTab myTab) {
            this.myTab = myTab;
        }

        public void setPreloadLevel2whitePage(List<String> preloadLevel2whitePage) {
            this.preloadLevel2whitePage = preloadLevel2whitePage;
        }

        public void setPreloadTabs(List<PreloadTab> preloadTabs) {
            this.preloadTabs = preloadTabs;
        }

        public void setPreloadTimeout(int preloadTimeout) {
            this.preloadTimeout = preloadTimeout;
        }

        public void setPreloadWithHost(List<PreloadHost> preloadWithHost) {
            this.preloadWithHost = preloadWithHost;
        }

        public void setStaticBlackList(List<String> staticBlackList) {
            this.staticBlackList = staticBlackList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel layout for the preload config. The transient index is not included, and myTab
         * goes through writeParcelable, so it may be null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.preloadTabs);
            dest.writeParcelable(this.myTab, flags);
            dest.writeInt(this.defaultEnable);
            dest.writeTypedList(this.preloadWithHost);
            dest.writeInt(this.enablePreloadLevel2);
            dest.writeInt(this.downloadTimeout);
            dest.writeInt(this.preloadTimeout);
            dest.writeStringList(this.mimeType);
            dest.writeStringList(this.staticBlackList);
            dest.writeStringList(this.preloadLevel2whitePage);
        }

        public PreloadConfig() {
        }

        /**
         * Reads fields in writeToParcel order. Tab and host lists use their CREATORs, and myTab
         * uses its class loader.
         */
        public PreloadConfig(Parcel in) {
            this.preloadTabs = in.createTypedArrayList(PreloadTab.CREATOR);
            this.myTab = in.readParcelable(MyTab.class.getClassLoader());
            this.defaultEnable = in.readInt();
            this.preloadWithHost = in.createTypedArrayList(PreloadHost.CREATOR);
            this.enablePreloadLevel2 = in.readInt();
            this.downloadTimeout = in.readInt();
            this.preloadTimeout = in.readInt();
            this.mimeType = in.createStringArrayList();
            this.staticBlackList = in.createStringArrayList();
            this.preloadLevel2whitePage = in.createStringArrayList();
        }

        public static final Parcelable.Creator<PreloadConfig> CREATOR = new Parcelable.Creator<PreloadConfig>() {
            @Override
            public PreloadConfig createFromParcel(Parcel source) {
                return new PreloadConfig(source);
            }

            @Override
            public PreloadConfig[] newArray(int size) {
                return new PreloadConfig[size];
            }
        };
    }

    /**
     * 预加载Tab
     */
    public static class PreloadTab implements Parcelable {

        /**
         * tab 索引
         */
        private String tabIndex;

        /**
         * 首页的banner
         */
        private List<Integer> banner;

        /**
         * 首页 系列
         */
        private List<Integer> series;

        /**
         * Positions for event code 3 in isHitBannerPosition.
         */
        private List<Integer> actBanner;

        /**
         * 频道tab
         */
        private List<Integer> channelFourConfigDTO;

        /**
         * 频道页
         */
        private List<Integer> channels;

        public List<Integer> getActBanner() {
            return actBanner;
        }

        public List<Integer> getBanner() {
            return banner;
        }

        public List<Integer> getChannelFourConfigDTO() {
            return channelFourConfigDTO;
        }

        public List<Integer> getChannels() {
            return channels;
        }

        public List<Integer> getSeries() {
            return series;
        }

        public String getTabIndex() {
            return tabIndex;
        }

        public void setActBanner(List<Integer> actBanner) {
            this.actBanner = actBanner;
        }

        public void setBanner(List<Integer> banner) {
            this.banner = banner;
        }

        public void setChannelFourConfigDTO(List<Integer> channelFourConfigDTO) {
            this.channelFourConfigDTO = channelFourConfigDTO;
        }

        public void setChannels(List<Integer> channels) {
            this.channels = channels;
        }

        public void setSeries(List<Integer> series) {
            this.series = series;
        }

        public void setTabIndex(String tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Written as the tab index followed by five integer lists, in the order the Parcel
         * constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tabIndex);
            dest.writeList(this.banner);
            dest.writeList(this.series);
            dest.writeList(this.actBanner);
            dest.writeList(this.channelFourConfigDTO);
            dest.writeList(this.channels);
        }

        public PreloadTab() {
        }

        /**
         * As in CacheModel, every list is pre-created and filled, so all five are non-null after
         * unparcelling.
         */
        public PreloadTab(Parcel in) {
            this.tabIndex = in.readString();
            this.banner = new ArrayList<>();
            in.readList(this.banner, Integer.class.getClassLoader());
            this.series = new ArrayList<>();
            in.readList(this.series, Integer.class.getClassLoader());
            this.actBanner = new ArrayList<>();
            in.readList(this.actBanner, Integer.class.getClassLoader());
            this.channelFourConfigDTO = new ArrayList<>();
            in.readList(this.channelFourConfigDTO, Integer.class.getClassLoader());
            this.channels = new ArrayList<>();
            in.readList(this.channels, Integer.class.getClassLoader());
        }

        public static final Parcelable.Creator<PreloadTab> CREATOR = new Parcelable.Creator<PreloadTab>() {
            @Override
            public PreloadTab createFromParcel(Parcel source) {
                return new PreloadTab(source);
            }

            @Override
            public PreloadTab[] newArray(int size) {
                return new PreloadTab[size];
            }
        };
    }


    /**
     * 我的Tab
     */
    public static class MyTab implements Parcelable {

        /**
         * 新首页轮播图 0：否，1：是
         */
        private int aurora;

        /**
         * 优选空间 0：否，1：是
         */
        private int freeCard;

        /**
         * 特色功能位置列表
         */
        private List<Integer> features;


        /**
         * The three fields have no accessors; isHitBannerPosition reads them directly, which the
         * nesting permits. A default MyTab has aurora 0, freeCard 0 and no features, so events 6
         * to 8 all miss.
         */
        public MyTab() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes aurora, freeCard, then the feature list; the Parcel constructor reads in that
         * order and always gives a non-null list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.aurora);
            dest.writeInt(this.freeCard);
            dest.writeList(this.features);
        }

        public MyTab(Parcel in) {
            this.aurora = in.readInt();
            this.freeCard = in.readInt();
            this.features = new ArrayList<>();
            in.readList(this.features, Integer.class.getClassLoader());
        }

        public static final Parcelable.Creator<MyTab> CREATOR = new Parcelable.Creator<MyTab>() {
            @Override
            public MyTab createFromParcel(Parcel source) {
                return new MyTab(source);
            }

            @Override
            public MyTab[] newArray(int size) {
                return new MyTab[size];
            }
        };
    }

    /**
     * 预加载Host配置
     */
    public static class PreloadHost implements Parcelable {

        /**
         * 是否开启（ 0 关闭   1  开启）
         */
        private int enable;

        /**
         * 域名
         */
        private String host;

        public int getEnable() {
            return enable;
        }

        public String getHost() {
            return host;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setHost(String host) {
            this.host = host;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Host is written before enable, the reverse of the field declaration order. The Parcel
         * constructor follows this write order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.host);
            dest.writeInt(this.enable);
        }

        public PreloadHost() {
        }

        public PreloadHost(Parcel in) {
            this.host = in.readString();
            this.enable = in.readInt();
        }

        public static final Parcelable.Creator<PreloadHost> CREATOR = new Parcelable.Creator<PreloadHost>() {
            @Override
            public PreloadHost createFromParcel(Parcel source) {
                return new PreloadHost(source);
            }

            @Override
            public PreloadHost[] newArray(int size) {
                return new PreloadHost[size];
            }
        };
    }


    /**
     * 预渲染开关、页面、超时配置
     */
    public static class PreRenderConfig implements Parcelable {

        /**
         * 哪些tab页需要进行预渲染
         */
        private List<PreloadTab> preRenderTabs;

        /**
         * 存储在缓存中的渲染获得的历史数据过期时间
         */
        private int expireTime;

        /**
         * 预渲染白名单 host+path
         */
        private List<String> whitePage;

        /**
         * 当连续点击tab时设置的定时任务时间间隔
         */
        private int onPageShowNoticeInterval;

        /**
         * 最大等待时间
         */
        private int onPageShowNoticeMaxDuration;

        /**
         * 异常等待时间
         */
        private int onPageShowNoticeExceptionDuration;

        /**
         * 为方便查找内部对象，构造的索引
         */
        private transient Map<String, PreloadTab> index;


        public int getExpireTime() {
            return expireTime;
        }

        public int getOnPageShowNoticeExceptionDuration() {
            return onPageShowNoticeExceptionDuration;
        }

        public int getOnPageShowNoticeInterval() {
            return onPageShowNoticeInterval;
        }

        public int getOnPageShowNoticeMaxDuration() {
            return onPageShowNoticeMaxDuration;
        }

        public List<PreloadTab> getPreRenderTabs() {
            return preRenderTabs;
        }

        public List<String> getWhitePage() {
            return whitePage;
        }

        /**
         * Like PreloadConfig.needCache, but without host rules or a default switch. A tab found by
         * channelIndex with the position listed for the event is enough, and events 6 to 8 are
         * refused before any lookup.
         */
        public boolean needRender(int event, String channelIndex, int data) {
            // 我的页面事件（6、7、8）不做预渲染
            if (event == 6 || event == 7 ||
                    event == 8) {
                return false;
            }
            // Built lazily from preRenderTabs on the first call and never rebuilt. As a transient
            // field it is absent after unparcelling until the next call.
            if (index == null) {
                index = buildIndex(preRenderTabs);
            }
            PreloadTab preloadTab = index.get(channelIndex);
            if (preloadTab == null) {
                return false;
            }
            // Passing null for myTab is acceptable because events 6 to 8, the only ones that read
            // it, were already rejected above.
            return isHitBannerPosition(event, preloadTab, null, data);
        }

        public void setExpireTime(int expireTime) {
            this.expireTime = expireTime;
        }

        public void setOnPageShowNoticeExceptionDuration(int onPageShowNoticeExceptionDuration) {
            this.onPageShowNoticeExceptionDuration = onPageShowNoticeExceptionDuration;
        }

        public void setOnPageShowNoticeInterval(int onPageShowNoticeInterval) {
            this.onPageShowNoticeInterval = onPageShowNoticeInterval;
        }

        public void setOnPageShowNoticeMaxDuration(int onPageShowNoticeMaxDuration) {
            this.onPageShowNoticeMaxDuration = onPageShowNoticeMaxDuration;
        }

        public void setPreRenderTabs(List<PreloadTab> preRenderTabs) {
            this.preRenderTabs = preRenderTabs;
        }

        public void setWhitePage(List<String> whitePage) {
            this.whitePage = whitePage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.preRenderTabs);
            dest.writeInt(this.expireTime);
            dest.writeStringList(this.whitePage);
            dest.writeInt(this.onPageShowNoticeInterval);
            dest.writeInt(this.onPageShowNoticeMaxDuration);
            dest.writeInt(this.onPageShowNoticeExceptionDuration);
        }

        public PreRenderConfig() {
        }

        public PreRenderConfig(Parcel in) {
            this.preRenderTabs = in.createTypedArrayList(PreloadTab.CREATOR);
            this.expireTime = in.readInt();
            this.whitePage = in.createStringArrayList();
            this.onPageShowNoticeInterval = in.readInt();
            this.onPageShowNoticeMaxDuration = in.readInt();
            this.onPageShowNoticeExceptionDuration = in.readInt();
        }

        public static final Parcelable.Creator<PreRenderConfig> CREATOR = new Parcelable.Creator<PreRenderConfig>() {
            @Override
            public PreRenderConfig createFromParcel(Parcel source) {
                return new PreRenderConfig(source);
            }

            @Override
            public PreRenderConfig[] newArray(int size) {
                return new PreRenderConfig[size];
            }
        };
    }

    /**
     * Maps each tab's tabIndex to the tab, using last-wins semantics on duplicate keys. A null
     * list gives an empty map rather than null, so callers can store the result and skip
     * rebuilding.
     */
    private static Map<String, PreloadTab> buildIndex(List<PreloadTab> list) {
        Map<String, PreloadTab> result = new HashMap<>();
        if (list == null) {
            return result;
        }
        for (PreloadTab e : list) {
            result.put(e.getTabIndex(), e);
        }
        return result;
    }

    /**
     * event: 1 banner，2 series，3 actBanner，4 channelFourConfigDTO，5 channels，
     * 6 我的页 aurora，7 我的页 features，8 我的页 freeCard
     */
    private static boolean isHitBannerPosition(int event, PreloadTab preloadTab, MyTab myTab, int data) {
        // The caller must supply a non-null preloadTab for events 1 to 5 and a non-null myTab for
        // events 6 to 8, since the chosen one is dereferenced without a check. Any other event
        // code leaves arr null and yields false.
        List<Integer> arr = null;
        switch (event) {
            case 1:
                arr = preloadTab.getBanner();
                break;
            case 2:
                arr = preloadTab.getSeries();
                break;
            case 3:
                arr = preloadTab.getActBanner();
                break;
            case 4:
                arr = preloadTab.getChannelFourConfigDTO();
                break;
            case 5:
                arr = preloadTab.getChannels();
                break;
            case 6:
                // Events 6 and 8 turn an on/off flag into a list containing only data, so the loop
                // always matches. The result is simply whether the flag is 1, whatever data is.
                arr = myTab.aurora == 1 ? Collections.singletonList(data) : null;
                break;
            case 7:
                // Event 7 is the only myTab case that depends on data. For example, features [1,
                // 3] matches data 3 but not data 2.
                arr = myTab.features;
                break;
            case 8:
                arr = myTab.freeCard == 1 ? Collections.singletonList(data) : null;
                break;
            default:
                break;
        }
        // A null or empty list means no position is enabled for this event.
        if (arr == null || arr.isEmpty()) {
            return false;
        }
        for (Integer e : arr) {
            // Each Integer is unboxed and compared numerically with data.
            if (e == data) {
                return true;
            }
        }
        return false;
    }
}
