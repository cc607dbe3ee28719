/*
 * Decides whether the running app's dotted build number satisfies one configured rule. The build
 * string is read from the device-info map that the config center logger returns, split on dots
 * into integers, and then compared through compareVersions. The comparison is either against one
 * dotted version (eq, ne, gt, gte, lt, lte) or against a JSON array of versions (in). A malformed
 * rule, a missing build or an unknown operator is reported through ConfigCenter.reportException
 * and yields false, so a bad rule never matches.
 */
package app.devicematch;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import app.init.ConfigCenterLogger;
import app.log2.AppLogger;
import app.config2.ConfigCenter;
import app.config2.ConfigCenterConfig;

/**
 * App版本号（build）
 */
public final class AppBuildMatcher implements RuleMatcher {
    @Override
    public final boolean match(@NotNull MatchContext ctx, @NotNull String matchOp, @Nullable Object matchData) {
        // An empty operator fails at once, before any device info is read.
        if (TextUtils.isEmpty(matchOp)) {
            AppLogger.warn("matchAppBuild invalid params");
            ConfigCenter.reportException("matchAppBuild", "invalid params", ctx + " -- " + matchOp + " -- " + matchData);
            return false;
        }
        // Only the six comparison operators below ever set this, so an unknown operator ends with
        // false.
        boolean matches = false;
        final List<Integer> appBuild = new ArrayList<>();
        final ConfigCenterConfig config = ConfigCenter.getConfig();
        try {
            // getBuild returns null when there is no listener, no device-info map or no build
            // entry, which leaves appBuild empty for the check below. A build such as "10.4.2"
            // becomes [10, 4, 2]. Any segment parseInt refuses, such as "4-beta" in "10.4-beta",
            // throws into the catch.
            final String build = getBuild(config);
            if (build != null) {
                final List<String> parts = StringsKt.split(build, new String[]{"."}, false, 0);
                if (parts != null) {
                    for (final String part : parts) {
                        appBuild.add(Integer.parseInt(part));
                    }
                }
            }
        } catch (Throwable e) {
            AppLogger.error("matchAppBuild app version convert error", e);
            // The report repeats the listener, the device info and the raw build string so the
            // unparseable value can be seen; both values are fetched again here rather than
            // reused.
            ConfigCenter.reportException("matchAppBuild", e.getMessage(), e + " -- " + config.listener + " -- " + (config.listener != null ? ConfigCenterLogger.getDeviceInfo() : null) + " -- " + getBuild(config));
            return false;
        }

        // Without this check an empty build would still compare: compareVersions([], [1]) returns
        // -1, so lt would wrongly match.
        if (appBuild.isEmpty()) {
            AppLogger.warn("matchAppBuild appBuild null or empty");
            ConfigCenter.reportException("matchAppBuild", "appBuild null or empty", config.listener + " -- " + (config.listener != null ? ConfigCenterLogger.getDeviceInfo() : null) + " -- " + getBuild(config));
            return false;
        }

        // For "in", each array element is turned into text with toString and parsed like the
        // build, so ["10.4", "10.5.1"] becomes [[10,4],[10,5,1]].
        if ("in".equals(matchOp)) {
            if (matchData instanceof JSONArray) {
                final List<List<Integer>> data = new ArrayList<>();
                try {
                    for (int i = 0, len = ((JSONArray) matchData).length(); i < len; i++) {
                        final List<String> parts = StringsKt.split(((JSONArray) matchData).get(i).toString(), new String[]{"."}, false, 0);
                        final List<Integer> item = new ArrayList<>();
                        for (final String part : parts) {
                            item.add(Integer.parseInt(part));
                        }
                        data.add(item);
                    }
                } catch (Throwable e) {
                    AppLogger.error("matchAppBuildIN json config convert error", e);
                    ConfigCenter.reportException("matchAppBuild", e.getMessage(), e + " -- " + ctx + " -- " + matchData);
                    return false;
                }

                // Every entry is validated before any comparison, so one negative component such
                // as "10.-1" (parseInt accepts the minus) voids the whole list even if another
                // entry would match.
                for (List<Integer> item : data) {
                    if (item != null && !item.isEmpty()) {
                        for (int n : item) {
                            if (n < 0) {
                                AppLogger.warn("matchAppBuildIN rule negative number");
                                ConfigCenter.reportException("matchAppBuildIN", "rule negative number", String.valueOf(matchData));

                                return false;
                            }
                        }
                    } else {
                        AppLogger.warn("matchAppBuildIN rule null");
                        ConfigCenter.reportException("matchAppBuildIN", "rule null", String.valueOf(matchData));

                        return false;
                    }
                }

                // Membership means exact equality under compareVersions, lengths included: build
                // 10.4 matches "10.4" but not "10.4.0", because the longer list compares greater.
                for (int j = 0, size = data.size(); j < size; j++) {
                    final List<Integer> value = data.get(j);
                    final int dst = compareVersions(appBuild, value);
                    if (dst == 0) {
                        return true;
                    }
                }
            } else {
                AppLogger.warn("matchAppBuildIN invalid params");
                ConfigCenter.reportException("matchAppBuildIN", "invalid params", ctx + " -- " + matchData);
            }
            // Reached both when no entry matched and when matchData was not an array.
            return false;
        }

        // The other operators take one dotted version string. This type check runs before the
        // operator is validated, so an unknown operator with non-string data is reported as
        // invalid params rather than invalid op.
        if (!(matchData instanceof String)) {
            AppLogger.warn("matchAppBuildOp invalid params");
            ConfigCenter.reportException("matchAppBuildOp", "invalid params", ctx + " -- " + matchData);
            return false;
        }

        final List<Integer> data = new ArrayList<>();
        try {
            final List<String> parts = StringsKt.split((CharSequence) matchData, new String[]{"."}, false, 0);
            for (final String part : parts) {
                data.add(Integer.parseInt(part));
            }
        } catch (Throwable e) {
            AppLogger.error("matchAppBuildOp json config convert error", e);
            ConfigCenter.reportException("matchAppBuildOp", e.getMessage(), e + " -- " + ctx + " -- " + matchData);
            return false;
        }

        if (data.isEmpty()) {
            AppLogger.warn("matchAppBuildOp rule null");
            ConfigCenter.reportException("matchAppBuildOp", "rule null", ctx + " -- " + matchData);
            return false;
        }

        // Negative components are rejected here because parseInt accepts a leading minus sign.
        for (final Integer y : data) {
            if (y < 0) {
                AppLogger.warn("matchAppBuildOp rule negative number");
                ConfigCenter.reportException("matchAppBuildOp", "rule negative number", String.valueOf(matchData));
                return false;
            }
        }

        // With build 10.4.2 and rule "10.4", compareVersions returns 1, so gt, gte and ne match
        // while eq, lt and lte do not.
        switch (matchOp) {
            case "eq":
                // 等于
                matches = compareVersions(appBuild, data) == 0;
                break;
            case "ne":
                // 不等于
                matches = compareVersions(appBuild, data) != 0;
                break;
            case "gt":
                matches = compareVersions(appBuild, data) > 0;
                break;
            case "gte":
                matches = compareVersions(appBuild, data) >= 0;
                break;
            case "lt":
                matches = compareVersions(appBuild, data) < 0;
                break;
            case "lte":
                matches = compareVersions(appBuild, data) <= 0;
                break;
            // An unrecognised operator is reported but not logged, and matches stays false.
            default:
                ConfigCenter.reportException("matchAppBuildOp", "invalid op", ctx + " -- " + matchOp);
        }

        return matches;
    }

    // 设备信息中的 build 字符串
    private static String getBuild(ConfigCenterConfig config) {
        // Device info is fetched only when the config has a listener, and the build entry is cast
        // to String.
        final Map deviceInfo = config.listener != null ? ConfigCenterLogger.getDeviceInfo() : null;
        return deviceInfo != null ? (String) deviceInfo.get("build") : null;
    }

    /**
     * Compares two versions component by component as numbers and returns -1, 0 or 1. For example,
     * [1,10] against [1,9] gives 1 at index 1, where a text comparison would give the opposite. If
     * the shared prefix is equal, the shorter list is smaller, so [1,2] against [1,2,0] gives -1,
     * and only identical lists give 0.
     */
    public static int compareVersions(List<Integer> version1, List<Integer> version2) {
        // The loop runs only over the shorter length so neither list is indexed past its end; the
        // lengths decide the result afterwards.
        final int minSize = RangesKt.coerceAtMost(version1.size(), version2.size());

        for (int i = 0; i < minSize; i++) {
            if (version1.get(i) < version2.get(i)) {
                return -1;
            } else if (version1.get(i) > version2.get(i)) {
                return 1;
            }
        }

        if (version1.size() < version2.size()) {
            return -1;
        } else if (version1.size() > version2.size()) {
            return 1;
        } else {
            return 0;
        }
    }
}
