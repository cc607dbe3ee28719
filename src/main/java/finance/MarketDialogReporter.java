/*
 * Reports problems with market pop-up dialogs. The two missing-URL checks read the nested
 * operation info of a pop-up model without failing on null. When the wanted URL is null or empty,
 * each check sends the same error type twice: once to the config's load callback through
 * reportMarketDialogError, and once to the sensor tracker through trackSensorPoint.
 * reportMarketDialogTrans sends a separate event to the callback, and the mask can clear its
 * second and third values first. Every callback report is skipped without error when no callback
 * is set.
 */
package finance;

import app.bridge.LoadCallback;
import app.client.FinancialStageConfig;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.helper.bm.MarketDialogErrorType;
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel;
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfo;
import com.torveria.duapp.modules.financialstagesdk.model.OperationInfoModel;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MarketDialogReporter {

    /**
     * The sensor tracker gets "" in place of a null exception type or source; spmJson is passed on
     * unchanged and may be null.
     */
    public static void trackSensorPoint(String exceptionType, String spmJson, String source) {
        if (exceptionType == null) {
            exceptionType = "";
        }
        if (source == null) {
            source = "";
        }
        FinanceSensorPointMethod.trackMarketDialogError(exceptionType, spmJson, source);
    }

    /**
     * Sends one error event to the load callback, with the four values under String1 to String4 in
     * argument order; the nullable bizType and spmJson go in as null when absent.
     */
    public static void reportMarketDialogError(@NotNull String exceptionType, @Nullable String bizType, @NotNull String source, @Nullable String spmJson) {
        FinancialStageConfig config = FinancialStageKit.config;
        LoadCallback callback = config.soLoadTask;
        if (callback != null) {
            callback.onSuccess("finance_market_dialog_error", MapsKt.mapOf(TuplesKt.to("String1", exceptionType), TuplesKt.to("String2", bizType), TuplesKt.to("String3", source), TuplesKt.to("String4", spmJson)));
        }
    }

    // Bits 2 and 4 of the mask drop string2 and string3.
    public static void reportMarketDialogTrans(int mask, String string1, String string2, String string3, String string4) {
        // For example, mask 6 clears both string2 and string3, mask 2 clears only string2, and
        // mask 0 keeps all four values.
        if ((mask & 2) != 0) {
            string2 = null;
        }
        if ((mask & 4) != 0) {
            string3 = null;
        }
        FinancialStageConfig config = FinancialStageKit.config;
        LoadCallback callback = config.soLoadTask;
        if (callback != null) {
            // String5 is always null, and String6 is always the four-letter text "null", whatever
            // the arguments are.
            callback.onSuccess("finance_market_dialog_trans", MapsKt.mapOf(TuplesKt.to("String1", string1), TuplesKt.to("String2", string2), TuplesKt.to("String3", string3), TuplesKt.to("String4", string4), TuplesKt.to("String5", null), TuplesKt.to("String6", "null")));
        }
    }

    /**
     * Reads operationInfo twice and checks both levels for null each time, so a model without
     * operation info gives a null pageUrl and a null bizType instead of throwing.
     */
    public static void reportMissingPageUrl(@NotNull FinancePopWindowModel financePopWindowModel, @NotNull String source) {
        String bizType;
        OperationInfoModel operationInfo;
        OperationInfoModel operationInfo2;
        OperationInfo operationInfo3 = financePopWindowModel.getOperationInfo();
        String pageUrl = null;
        if (!(operationInfo3 == null || (operationInfo2 = operationInfo3.getOperationInfo()) == null)) {
            pageUrl = operationInfo2.getPageUrl();
        }
        OperationInfo operationInfo4 = financePopWindowModel.getOperationInfo();
        if (operationInfo4 == null || (operationInfo = operationInfo4.getOperationInfo()) == null) {
            bizType = null;
        } else {
            bizType = operationInfo.getBizType();
        }
        // A null, empty or absent URL all count as missing; a URL such as "x" sends nothing.
        if (pageUrl == null || pageUrl.length() == 0) {
            MarketDialogErrorType marketDialogErrorType = MarketDialogErrorType.TYPE_PAGE_URL_NULL;
            String exceptionType = marketDialogErrorType.getExceptionType();
            OperationInfo operationInfo5 = financePopWindowModel.getOperationInfo();
            // The SPM object may be null; whatever GsonHelper.toJson makes of it is sent to both
            // reports.
            reportMarketDialogError(exceptionType, bizType, source, GsonHelper.toJson(operationInfo5 == null ? null : operationInfo5.getOperationSpmObject()));
            String exceptionType2 = marketDialogErrorType.getExceptionType();
            OperationInfo operationInfo6 = financePopWindowModel.getOperationInfo();
            // The sensor report repeats the same error type and SPM JSON, and uses "" for null
            // values through trackSensorPoint.
            trackSensorPoint(exceptionType2, GsonHelper.toJson(operationInfo6 == null ? null : operationInfo6.getOperationSpmObject()), source);
        }
    }

    /**
     * Works just like reportMissingPageUrl, but tests imgUrl and reports TYPE_IMAGE_URL_NULL.
     */
    public static void reportMissingImageUrl(@NotNull FinancePopWindowModel financePopWindowModel, @NotNull String source) {
        String bizType;
        OperationInfoModel operationInfo;
        OperationInfoModel operationInfo2;
        OperationInfo operationInfo3 = financePopWindowModel.getOperationInfo();
        String imgUrl = null;
        if (!(operationInfo3 == null || (operationInfo2 = operationInfo3.getOperationInfo()) == null)) {
            imgUrl = operationInfo2.getImgUrl();
        }
        OperationInfo operationInfo4 = financePopWindowModel.getOperationInfo();
        if (operationInfo4 == null || (operationInfo = operationInfo4.getOperationInfo()) == null) {
            bizType = null;
        } else {
            bizType = operationInfo.getBizType();
        }
        // The error is reported only when imgUrl is null or empty; bizType is passed along in any
        // case, even when it is null.
        if (imgUrl == null || imgUrl.length() == 0) {
            MarketDialogErrorType marketDialogErrorType = MarketDialogErrorType.TYPE_IMAGE_URL_NULL;
            String exceptionType = marketDialogErrorType.getExceptionType();
            OperationInfo operationInfo5 = financePopWindowModel.getOperationInfo();
            reportMarketDialogError(exceptionType, bizType, source, GsonHelper.toJson(operationInfo5 == null ? null : operationInfo5.getOperationSpmObject()));
            String exceptionType2 = marketDialogErrorType.getExceptionType();
            OperationInfo operationInfo6 = financePopWindowModel.getOperationInfo();
            trackSensorPoint(exceptionType2, GsonHelper.toJson(operationInfo6 == null ? null : operationInfo6.getOperationSpmObject()), source);
        }
    }
}
