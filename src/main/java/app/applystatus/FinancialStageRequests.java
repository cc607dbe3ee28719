/*
 * Groups the financial-stage read calls for balance changes, balance detail, cash extraction and
 * the bill center. Each method follows the same steps: read the business name from the global
 * FinancialStageKit config, build a JSON body from it, and hand the API call plus the caller's
 * callback to doRequest. No state is kept between calls apart from the shared singleton, so the
 * methods may be called in any order.
 */
package app.applystatus;

import app.client.FinancialStageConfig;
import com.torveria.duapp.common.helper.ParamsUtilsKt;
import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity;
import com.torveria.duapp.modules.financialstagesdk.http.api.FinancialStageApi;
import com.torveria.duapp.modules.financialstagesdk.model.AmountDetailSummary;
import com.torveria.duapp.modules.financialstagesdk.model.BalanceChangeRecordSummary;
import com.torveria.duapp.modules.financialstagesdk.model.BillCenterResult;
import com.torveria.duapp.modules.financialstagesdk.model.BillCenterResultV1;
import com.torveria.duapp.modules.financialstagesdk.model.CashExtractModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.model.JsonParamsBody;

public final class FinancialStageRequests extends ApiFacade {

    @NotNull
    public static final FinancialStageRequests INSTANCE = new FinancialStageRequests();

    /**
     * Fetches one page of balance-change records. The page starts after lastId, and the page size
     * is fixed at ten. A null lastId is passed through unchanged, which a caller can use when
     * asking for the first page.
     */
    public final void balanceChangeList(
            @Nullable Long lastId,
            @NotNull final BaseNetCallback<BalanceChangeRecordSummary> callback
    ) {
        // When config is null, or it has no bizIdentity, bizName stays null and the ternary below
        // sends "" in its place. The key is therefore always present in the body.
        ParamsBuilder builder = ParamsBuilder.newParams();
        FinancialStageConfig config = FinancialStageKit.config;
        String bizName = null;
        BizIdentity bizIdentity = config == null ? null : config.bizIdentity;
        if (bizIdentity != null) {
            bizName = bizIdentity.getBizName();
        }
        // The page size is hard-coded here. A caller paging with lastId should expect at most ten
        // entries per reply, though that limit is enforced on the server side.
        ParamsBuilder paramsBuilder = builder.addParams(
                MapsKt.mapOf(
                        TuplesKt.to("bizIdentity", bizName == null ? "" : bizName),
                        TuplesKt.to("lastId", lastId),
                        TuplesKt.to("pageSize", 10)
                )
        );

        doRequest(getDewuJavaApi(FinancialStageApi.class)
                .balanceChangeList(JsonParamsBody.fromParams(paramsBuilder)), callback);
    }

    /**
     * Builds exactly the same three fields as balanceChangeList but targets a different endpoint
     * and result type. A change to one page size does not carry over to the other.
     */
    public final void getBalanceDetail(
            @Nullable Long lastId,
            @NotNull final BaseNetCallback<AmountDetailSummary> callback
    ) {
        ParamsBuilder builder = ParamsBuilder.newParams();
        FinancialStageConfig config = FinancialStageKit.config;
        String bizName = null;
        BizIdentity bizIdentity = config == null ? null : config.bizIdentity;
        if (bizIdentity != null) {
            bizName = bizIdentity.getBizName();
        }
        ParamsBuilder paramsBuilder = builder.addParams(
                MapsKt.mapOf(
                        TuplesKt.to("bizIdentity", bizName == null ? "" : bizName),
                        TuplesKt.to("lastId", lastId),
                        TuplesKt.to("pageSize", 10)));

        doRequest(getDewuJavaApi(FinancialStageApi.class)
                .getBalanceDetail(JsonParamsBody.fromParams(paramsBuilder)), callback);
    }

    /**
     * Sends only the business name. Unlike the paged calls it takes no cursor and no page size.
     */
    public final void getCashExtract(@NotNull final BaseNetCallback<CashExtractModel> callback) {
        ParamsBuilder builder = ParamsBuilder.newParams();
        FinancialStageConfig config = FinancialStageKit.config;
        String bizName = null;
        BizIdentity bizIdentity = config == null ? null : config.bizIdentity;
        if (bizIdentity != null) {
            bizName = bizIdentity.getBizName();
        }
        // addParam takes the key and value before the builder it adds to, so the argument order
        // differs from builder.addParams.
        ParamsBuilder paramsBuilder = ParamsUtilsKt.addParam(
                "bizIdentity",
                bizName == null ? "" : bizName,
                builder
        );
        doRequest(getDewuJavaApi(FinancialStageApi.class)
                .getCashExtract(JsonParamsBody.fromParams(paramsBuilder)), callback);
    }

    /**
     * The body is identical to getBillCenterDataV1. The two differ only in the endpoint called and
     * in the model the reply is parsed into.
     */
    public final void getBillCenterData(@NotNull final BaseNetCallback<BillCenterResult> callback) {
        ParamsBuilder builder = ParamsBuilder.newParams();
        FinancialStageConfig config = FinancialStageKit.config;
        String bizName = null;
        BizIdentity bizIdentity = config == null ? null : config.bizIdentity;
        if (bizIdentity != null) {
            bizName = bizIdentity.getBizName();
        }
        ParamsBuilder paramsBuilder = ParamsUtilsKt.addParam(
                "bizIdentity",
                bizName == null ? "" : bizName,
                builder
        );

        doRequest(getDewuJavaApi(FinancialStageApi.class)
                .getBillCenterData(JsonParamsBody.fromParams(paramsBuilder)), callback);
    }

    /**
     * Mirrors getBillCenterData but is parsed as BillCenterResultV1. The caller must pick the
     * variant whose reply model it expects.
     */
    public final void getBillCenterDataV1(@NotNull final BaseNetCallback<BillCenterResultV1> callback) {
        ParamsBuilder builder = ParamsBuilder.newParams();
        FinancialStageConfig config = FinancialStageKit.config;
        String bizName = null;
        BizIdentity bizIdentity = config == null ? null : config.bizIdentity;
        if (bizIdentity != null) {
            bizName = bizIdentity.getBizName();
        }
        ParamsBuilder paramsBuilder = ParamsUtilsKt.addParam(
                "bizIdentity",
                bizName == null ? "" : bizName,
                builder
        );

        doRequest(getDewuJavaApi(FinancialStageApi.class)
                .getBillCenterDataV1(JsonParamsBody.fromParams(paramsBuilder)), callback);
    }
}
