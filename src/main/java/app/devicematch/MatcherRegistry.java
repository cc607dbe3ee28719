/*
 * Maps each rule key, such as "build" or "brand", to one shared matcher instance, filled once by
 * the static initializer when the class is first used; a matcher is found by its key.
 */
package app.devicematch;

import java.util.HashMap;

/**
 * 规则匹配类注册
 */
public final class MatcherRegistry {
    public static final HashMap<String, RuleMatcher> matchers = new HashMap<>();

    static {
        // 应用版本号
        matchers.put("build", new AppBuildMatcher());
        // 操作系统版本号
        matchers.put("osVersion", new OsVersionMatcher());
        // 厂商
        matchers.put("brand", new BrandMatcher());
        // 型号
        matchers.put("model", new ModelMatcher());
        // 有效期
        matchers.put("validTime", new ValidTimeMatcher());
        // 用户id
        matchers.put("userId", new UserIdMatcher());
        // 设备id
        matchers.put("deviceId", new DeviceIdMatcher());
    }
}
