/*
 * Turns one session event into a flat map of string attributes and passes it with the event name
 * to a ReportSink. Caller extras are copied first, then fields from the event's context, result,
 * duration and error are layered on top. Nullable context values are written only when present.
 * Some values appear under several keys, and booleans and numbers are written as their
 * String.valueOf text, with a single exception.
 */
package raltavex;

import com.torveria.duapp.modules.rn.newruntime.observability.NewMiniReportSink;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the attribute map for a mini session event and hands it to the report sink.
 */
public final class MiniReporter2 {

    /**
     * The NewMiniReportSink passed to the constructor is stored here, which means that type
     * implements ReportSink.
     */
    @NotNull
    public final ReportSink sink;

    public MiniReporter2(@NotNull NewMiniReportSink sink) {
        this.sink = sink;
    }

    public final void reportSession(@NotNull RaltaVexEvent event) {
        // Extras go in first, so any later fixed key with the same name overwrites the caller's
        // value.
        Map<String, String> attributes = MapsKt.createMapBuilder();
        attributes.putAll(event.extras);
        attributes.put("sessionId", event.context.sessionId);
        attributes.put("miniId", event.context.miniId);
        attributes.put("runtime", event.context.runtime.getValue());
        if (event.result != null) {
            attributes.put("result", event.result.getValue());
        }
        if (event.context.page != null) {
            attributes.put("page", event.context.page);
        }
        String identifier = event.context.identifier;
        if (identifier != null) {
            attributes.put("identifier", identifier);
        }
        if (event.context.openWay != null) {
            attributes.put("openWay", event.context.openWay);
        }
        if (event.context.routerUrl != null) {
            attributes.put("routerURL", event.context.routerUrl);
        }
        if (event.context.launchParams != null) {
            attributes.put("launchParams", event.context.launchParams);
        }
        attributes.put("moduleName", event.context.moduleName);
        // These flags are always present, written as true or false.
        attributes.put("rn_is_fragment", String.valueOf(event.context.isFragment));
        attributes.put("rn_is_view", String.valueOf(event.context.isView));
        if (event.context.messageType != null) {
            attributes.put("rn_message_type", event.context.messageType);
        }
        if (event.context.runtimeSwitchHit != null) {
            attributes.put("runtime_switch_hit", event.context.runtimeSwitchHit);
        }
        attributes.put("isAppToForeground", String.valueOf(event.context.isAppToForeground));
        if (event.context.degradeReason != null) {
            attributes.put("degrade_reason", event.context.degradeReason);
        }
        String bundleVersion = event.context.bundleVersion;
        if (bundleVersion != null) {
            attributes.put("bundleVersion", bundleVersion);
        }
        // The release id is written twice, so 42 gives rn_releaseId=42 and bundleReleaseId=42.
        Long releaseId = event.context.releaseId;
        if (releaseId != null) {
            long value = releaseId;
            attributes.put("rn_releaseId", String.valueOf(value));
            attributes.put("bundleReleaseId", String.valueOf(value));
        }
        String packageType = event.context.packageType;
        if (packageType != null) {
            attributes.put("package_type", packageType);
        }
        Boolean bundleType = event.context.bundleType;
        // One boolean fills three keys with the same true or false text.
        if (bundleType != null) {
            boolean value = bundleType;
            attributes.put("bundleType", String.valueOf(value));
            attributes.put("isSplite", String.valueOf(value));
            attributes.put("rn_is_buz", String.valueOf(value));
        }
        String bundleFrom = event.context.bundleFrom;
        if (bundleFrom != null) {
            attributes.put("bundleFrom", bundleFrom);
        }
        // bundleVersion is read again here. subcomponent is miniId joined directly to the version,
        // so m1 and 2.0 give m12.0.
        String version = event.context.bundleVersion;
        if (version != null) {
            attributes.put("subcomponent", event.context.miniId + version);
            attributes.put("version", version);
        }
        String commonBundleVersion = event.context.commonBundleVersion;
        if (commonBundleVersion != null) {
            attributes.put("rn_cv", commonBundleVersion);
            attributes.put("commonBundleVersion", commonBundleVersion);
        }
        // Preload hit is always reported as false
        attributes.put("hitPreload", String.valueOf(false));
        // Unlike the other flags, this one is written as 1 or 0.
        attributes.put("hitBasePreload", event.context.hitBasePreload ? "1" : "0");
        attributes.put("provider_reused", String.valueOf(event.context.providerReused));
        attributes.put("rnUsageCount", String.valueOf(event.context.rnUsageCount));
        attributes.put("turboModule", String.valueOf(event.context.turboModule));
        String instanceKey = event.context.instanceKey;
        if (instanceKey != null) {
            attributes.put("instance_key", instanceKey);
        }
        String providerState = event.context.providerState;
        if (providerState != null) {
            attributes.put("provider_state", providerState);
        }
        attributes.put("fallback_attempted", String.valueOf(event.context.fallbackAttempted));
        // The duration is written as whole milliseconds, only when present.
        if (event.durationMs != null) {
            attributes.put("duration_ms", String.valueOf(event.durationMs.longValue()));
        }
        // The error stage and code are added only when an error exists, and the exception type is
        // added only when it is also present.
        if (event.error != null) {
            attributes.put("error_stage", event.error.errorStage);
            attributes.put("error_code", event.error.errorCode);
            if (event.error.exceptionType != null) {
                attributes.put("exceptionType", event.error.exceptionType);
            }
        }
        // The builder is frozen into the map handed to the sink together with the event name.
        sink.report(event.eventName, MapsKt.build(attributes));
    }

}
