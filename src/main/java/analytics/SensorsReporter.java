/*
 * Sends one analytics event, enriched with the signed-in account's identifiers, to
 * PeldalioAnalyzeFactory, and logs instead of throwing on any failure. reportEvent takes any Map
 * and passes it on to sensorsReport, which builds the base parameters, merges in the caller's
 * extras and tracks the event.
 */
package analytics;

import app.log2.AppLogger;
import app.router.ServiceLocator;

import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import java.util.HashMap;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SensorsReporter {
    public static void sensorsReport(@Nullable String event_name, @NotNull String current_page, @NotNull String block_type, @NotNull HashMap extra_params) {

        // A null or empty event name tracks nothing and raises nothing.
        if (event_name == null || event_name.length() == 0) return;
        try {
            UsersModel usersModel;
            Object obj = ServiceLocator.getAccountService().getUserInfo();
            // Anything other than a UsersModel, null included, leaves the three account fields as
            // null entries in the map.
            if (!(obj instanceof UsersModel)) {
                usersModel = null;
            } else {
                usersModel = (UsersModel) obj;
            }
            HashMap basicParams = MapsKt.hashMapOf(
                    new kotlin.Pair("eventName", event_name),
                    new kotlin.Pair("current_page", current_page),
                    new kotlin.Pair("block_type", block_type),
                    new kotlin.Pair("merchant_userid", usersModel != null ? usersModel.userId : null),
                    new kotlin.Pair("merc_id", usersModel != null ? Long.valueOf(usersModel.merchantId) : null),
                    new kotlin.Pair("subidcard", usersModel != null ?
                            usersModel.subId
                            : null));
            // Extras go in after the base keys, so an extra named "current_page" or "merc_id"
            // replaces the base value.
            basicParams.putAll(extra_params);
            PeldalioAnalyzeFactory.Companion.trackEvent(event_name, basicParams);
        } catch (Exception e) {
            // Exceptions from the account service, map building or tracking all end here and are
            // logged at debug under the "CommonUtils" tag.
            AppLogger.tag("CommonUtils").d("sensorsReport error", e);
        }
    }

    /** The same report under the name seller_common's dialogs and floating views call. */
    public static void reportEvent(@Nullable String event_name, @NotNull String current_page, @NotNull String block_type, @NotNull java.util.Map extra_params) {
        // A HashMap is passed through as is; any other Map is first copied into a new HashMap.
        sensorsReport(event_name, current_page, block_type, extra_params instanceof HashMap ? (HashMap) extra_params : new HashMap(extra_params));
    }
}
