/*
 * Routes customer-service EventReporter calls to two back ends. Errors, extra maps and timed
 * events go to the BM customer section logger, and metric events go to the analytics tracker. It
 * holds no state of its own, so the single INSTANCE can be shared.
 */
package customerservice;

import app.log.EventReporter;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnalyticsReporter implements EventReporter {

    @NotNull
    public static final AnalyticsReporter INSTANCE = new AnalyticsReporter();

    @Override // app.log.EventReporter
    public final void reportError(@NotNull String logKey, @Nullable Throwable throwable, @Nullable Map<String, String> extras) {
        BM.customer().send(logKey, throwable, extras, false);
    }

    @Override // app.log.EventReporter
    public final void setExtras(@Nullable Map extras) {
        BM.SectionLogger sectionLoggerCustomer = BM.customer();
        // The section type is set to customer before the map is logged under customer_log; the map
        // is passed on as given, even when null.
        sectionLoggerCustomer.sectionType.set("customer");
        sectionLoggerCustomer.logMap("customer_log", extras);
    }

    @Override // app.log.EventReporter
    public final void reportTimed(long duration, @Nullable LinkedHashMap extras) {
        // Every duration is logged under the one fixed key, whatever the caller measured.
        BM.customer().logWithDuration("customservice_foreground_connect_check", duration, false, extras);
    }

    @Override // app.log.EventReporter
    public final void reportMetric(@NotNull String eventId, @Nullable Map<String, String> attributes) {
        try {
            // A null attribute map becomes an empty map, and any Exception from tracking is
            // printed rather than rethrown.
            PeldalioAnalyzeFactory.Companion.trackEvent(eventId, attributes == null ? MapsKt.emptyMap() : attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
