/*
 * Carries the identity and launch details of one mini session together with state filled in while
 * it runs. Identity and launch fields are final and fixed by the constructor. The volatile fields
 * start at Java defaults and are assigned later, possibly from other threads. MiniReporter2 reads
 * both groups to build its report attributes.
 */
package raltavex;

import com.torveria.duapp.modules.rn.base.observability.RuntimeName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiniRuntimeInfo {

    @NotNull
    public final String sessionId;
    @NotNull
    public final String miniId;
    @NotNull
    public final RuntimeName runtime;
    @Nullable
    public final String page;
    @Nullable
    public final String openWay;
    @Nullable
    public final String routerUrl;
    @Nullable
    public final String launchParams;
    @NotNull
    public final String moduleName;
    public final boolean isFragment;
    public final boolean isView;
    @Nullable
    public final String messageType;
    public final boolean isAppToForeground;
    @Nullable
    public final String runtimeSwitchHit;
    @Nullable
    public final String degradeReason;
    /**
     * The volatile fields are not set by the constructor, so they hold null, false or 0 until
     * assigned.
     */
    @Nullable
    public volatile String identifier;
    @Nullable
    public volatile String bundleVersion;
    @Nullable
    public volatile Long releaseId;
    @Nullable
    public volatile String packageType;
    @Nullable
    public volatile Boolean bundleType;
    @Nullable
    public volatile String bundleFrom;
    @Nullable
    public volatile String commonBundleVersion;

    public volatile boolean hitBasePreload;
    public volatile boolean providerReused;
    public volatile boolean fallbackAttempted;
    public volatile int rnUsageCount;
    public volatile boolean turboModule;

    @Nullable
    public volatile String instanceKey;
    @Nullable
    public volatile String providerState;
    @Nullable
    public volatile String currentRoute;

    /**
     * defaultsMask picks which arguments are replaced by defaults. Bits 0x8, 0x10, 0x20, 0x40,
     * 0x400 and 0x1000 null out page, openWay, routerUrl, launchParams, messageType and
     * runtimeSwitchHit. Bit 0x80 makes moduleName fall back to miniId, and bit 0x100 forces
     * isFragment to true.
     */
    public MiniRuntimeInfo(
            String sessionId,
            String miniId,
            RuntimeName runtime,
            String page,
            String openWay,
            String routerUrl,
            String launchParams,
            String moduleName,
            boolean isFragment,
            String messageType,
            String runtimeSwitchHit,
            int defaultsMask
    ) {
        // Arguments whose bit is set in the mask take their default value
        String pageValue = (defaultsMask & 8) != 0 ? null : page;
        String openWayValue = (defaultsMask & 0x10) != 0 ? null : openWay;
        String routerUrlValue = (defaultsMask & 0x20) != 0 ? null : routerUrl;
        String launchParamsValue = (defaultsMask & 0x40) != 0 ? null : launchParams;
        // For example, mask 0x88 leaves page null and sets moduleName equal to miniId, whatever
        // was passed for either.
        String moduleNameValue = (defaultsMask & 0x80) != 0 ? miniId : moduleName;
        boolean isFragmentValue = (defaultsMask & 0x100) != 0 ? true : isFragment;
        String messageTypeValue = (defaultsMask & 0x400) != 0 ? null : messageType;
        String runtimeSwitchHitValue = (defaultsMask & 0x1000) != 0 ? null : runtimeSwitchHit;
        this.sessionId = sessionId;
        this.miniId = miniId;
        this.runtime = runtime;
        this.page = pageValue;
        this.openWay = openWayValue;
        this.routerUrl = routerUrlValue;
        this.launchParams = launchParamsValue;
        this.moduleName = moduleNameValue;
        this.isFragment = isFragmentValue;
        // isView, isAppToForeground and degradeReason take no argument. They are always true,
        // false and null.
        this.isView = true;
        this.messageType = messageTypeValue;
        this.isAppToForeground = false;
        this.runtimeSwitchHit = runtimeSwitchHitValue;
        this.degradeReason = null;
    }

}
