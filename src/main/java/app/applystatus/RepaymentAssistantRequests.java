/*
 * Fetches the repayment-assistant data for the current business. Like the other request holders it
 * reads the business name from the global FinancialStageKit config and posts it as the only body
 * field, passing the reply to the caller's callback.
 */
package app.applystatus;

import app.client.FinancialStageConfig;
import com.torveria.duapp.common.helper.ParamsUtilsKt;
import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity;
import com.torveria.duapp.modules.financialstagesdk.http.api.FinancialStageApi;
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.RepaymentAssistantResult;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import org.jetbrains.annotations.NotNull;

import api.model.JsonParamsBody;

public final class RepaymentAssistantRequests extends ApiFacade {

    @NotNull
    public static final RepaymentAssistantRequests INSTANCE = new RepaymentAssistantRequests();

    /**
     * This method takes no arguments of its own. What the server returns can depend only on the
     * configured business name and on session data that the network layer adds.
     */
    public final void getRepaymentAssistantData(@NotNull final BaseNetCallback<RepaymentAssistantResult> callback) {
        ParamsBuilder builder = ParamsBuilder.newParams();
        FinancialStageConfig config = FinancialStageKit.config;
        String bizName = null;
        // A missing config and a missing identity are handled the same way. Both end up sending an
        // empty business name rather than skipping the request.
        BizIdentity bizIdentity = config == null ? null : config.bizIdentity;
        if (bizIdentity != null) {
            bizName = bizIdentity.getBizName();
        }
        ParamsBuilder paramsBuilder = ParamsUtilsKt.addParam(
                "bizIdentity",
                bizName == null ? "" : bizName,
                builder
        );
        // The callback's type ties the reply to RepaymentAssistantResult, and results arrive
        // through the callback, not as a return value.
        doRequest(getDewuJavaApi(FinancialStageApi.class)
                .getRepaymentAssistantData(JsonParamsBody.fromParams(paramsBuilder)), callback);
    }
}
