/*
 * Builds the bill-detail query for one month and sends it through the financial-stage API, handing
 * the reply to the caller's callback. The business name is read from the global FinancialStageKit
 * config at call time, so each request reflects whatever config is set at that moment.
 */
package app.applystatus;

import app.client.FinancialStageConfig;
import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity;
import com.torveria.duapp.modules.financialstagesdk.http.api.FinancialStageApi;
import com.torveria.duapp.modules.financialstagesdk.model.BillDetailResult;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.model.JsonParamsBody;

public final class BillDetailRequests extends ApiFacade {

    @NotNull
    public static final BillDetailRequests INSTANCE = new BillDetailRequests();

    /**
     * The year, month and channel are placed into the body as given, including null, so the server
     * decides how missing values are read.
     */
    public final void getBillDetailData(
            @Nullable Integer year,
            @Nullable Integer month,
            @Nullable String fundChannelCode,
            @NotNull final BaseNetCallback<BillDetailResult> callback
    ) {
        ParamsBuilder builder = ParamsBuilder.newParams();
        FinancialStageConfig config = FinancialStageKit.config;
        // The business name falls back through two null checks. With no config or no identity it
        // stays null and is sent as an empty string.
        String bizName = null;
        BizIdentity bizIdentity = config == null ? null : config.bizIdentity;
        if (bizIdentity != null) {
            bizName = bizIdentity.getBizName();
        }
        // The terminal and popup-scene values are fixed for every call. Only year, month, channel
        // and business name vary between requests.
        ParamsBuilder paramsBuilder = builder.addParams(
                MapsKt.mapOf(
                        TuplesKt.to("bizIdentity", bizName == null ? "" : bizName),
                        TuplesKt.to("year", year),
                        TuplesKt.to("month", month),
                        TuplesKt.to("fundChannelCode", fundChannelCode),
                        TuplesKt.to("terminal", "android"),
                        TuplesKt.to("popScene", "FQ_BILL_DETAIL_POP_PAGE")
                )
        );

        // The JSON body is built from the finished builder, and the reply is delivered
        // asynchronously to the callback rather than returned.
        doRequest(getDewuJavaApi(FinancialStageApi.class)
                .getBillDetailData(JsonParamsBody.fromParams(paramsBuilder)), callback);
    }
}
