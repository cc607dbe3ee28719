/*
 * Two upload-related requests: one asks for a token for ID-card upload, and the other reports
 * three keys back to the server. Neither method reads the FinancialStageKit config, so no business
 * name is added to these bodies.
 */
package app.applystatus;

import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.modules.financialstagesdk.http.api.UploadApi;
import com.torveria.duapp.modules.financialstagesdk.model.IdCardAliToken;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import api.model.JsonParamsBody;

public final class UploadRequests extends ApiFacade {

    @NotNull
    public static final UploadRequests INSTANCE = new UploadRequests();

    /**
     * Posts an empty parameter set. The token in the reply is the only data this call carries.
     */
    public final void getAliTokenForId(@NotNull final BaseNetCallback<IdCardAliToken> callback) {
        doRequest(getDewuJavaApi(UploadApi.class).getAliTokenForId(JsonParamsBody.fromParams(ParamsBuilder.newParams())), callback);
    }

    public final void updateKey(
            @NotNull String ossKey,
            @NotNull String securityKey,
            @NotNull String baseName,
            @NotNull final BaseNetCallback<String> callback
    ) {
        // A plain HashMap is used here, so key order in the map is not fixed. All three values
        // must be non-null by contract.
        Map<String, Object> map = new HashMap<>();
        map.put("securityKey", securityKey);
        map.put("ossKey", ossKey);
        map.put("baseName", baseName);

        // Uses UploadApi rather than FinancialStageApi, and the reply is read as a plain string.
        doRequest(getDewuJavaApi(UploadApi.class).updateKey(JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams(map))), callback);
    }
}
