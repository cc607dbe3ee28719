/*
 * Abstract source of app identity values. Subclasses must supply version, app key and channel, any
 * of which may be null. Device id, rooted and debug return null, meaning unknown, unless
 * overridden. EMPTY is a shared NullInfo whose getters all return null, and getFallbackValue
 * returns a fixed placeholder string.
 */
package app.apm2;

import androidx.annotation.Nullable;

/**
 * App 信息提供者。
 */
public abstract class InfoProvider {
    public static final NullInfo EMPTY = new NullInfo();

    @Deprecated()
    @Nullable
    public abstract String getVersion();

    /**
     * @return app key
     */
    @Nullable
    public abstract String getAppKey();

    /**
     * @return 渠道号
     */
    @Nullable
    public abstract String getChannel();

    /**
     * 获取设备id
     *
     * @return deviceId
     */
    @Nullable
    public String getDeviceId() {
        return null;
    }

    /**
     * 是否安卓系统root过
     *
     * @return true 是，false 否
     */
    @Nullable
    public Boolean isRooted() {
        return null;
    }

    /**
     * 是否debug 包
     *
     * @return true 是，false 非debug
     */
    @Nullable
    public Boolean isDebug() {
        return null;
    }

    public String getFallbackValue() {
        return "unknwon";
    }

    public static final class NullInfo extends InfoProvider {
        @Nullable
        @Override
        public final String getVersion() {
            return null;
        }

        @Nullable
        @Override
        public final String getAppKey() {
            return null;
        }

        @Nullable
        @Override
        public final String getChannel() {
            return null;
        }
    }
}
