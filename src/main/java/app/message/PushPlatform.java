package app.message;

import android.content.Context;

/**
 * One phone maker's push service. The push manager picks the first platform that
 * {@link #isSupported} the device, calls {@link #init}, then {@link #register} to get the token.
 * The platforms name some methods differently (isHonorDevice, getRegId, ...); the defaults here
 * join those names, so each platform overrides whichever one it has.
 */
public interface PushPlatform {

    void init(Context context);

    /** Blocks up to the timeout (ms) for the maker's registration callback. */
    PushRegisterResult register(Context context, long timeout) throws InterruptedException;

    default boolean isSupported(Context context) {
        return isHonorDevice(context) || isXiaomiDevice(context);
    }

    default boolean isHonorDevice(Context context) {
        return false;
    }

    default boolean isXiaomiDevice(Context context) {
        return false;
    }

    /** The token this device has on the platform, or "" before registration. */
    default String getPushId(Context context) {
        return getRegId(context);
    }

    default String getRegId(Context context) {
        return getRegisterId(context);
    }

    default String getRegisterId(Context context) {
        return "";
    }

    default String getAppId(Context context) {
        return "";
    }

    default String getPlatform() {
        return "";
    }
}
