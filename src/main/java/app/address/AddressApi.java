/*
 * Static request wrappers for address and user lookups. Each method builds its parameters, gets a
 * UsersApi proxy from the inherited facade getters, and passes the call with the caller's
 * ToastErrorCallback to doRequest, so results and errors reach the caller only through that
 * callback. The class keeps no state, and the methods can be called in any order.
 */
package app.address;

import com.torveria.duapp.common.api.UsersApi;
import com.torveria.duapp.common.bean.AddressModel;
import com.torveria.duapp.common.bean.AddressVersionModel;
import com.torveria.duapp.common.helper.address.model.AddressLibraryTabResponseModel;
import com.torveria.duapp.common.helper.address.model.AddressRequestModel;
import com.torveria.duapp.common.helper.address.model.AddressRootResponseModel;
import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.model.BenefitInfoModel;
import com.torveria.duapp.common.utils.SignUtils;
import com.torveria.model.user.CountryCodeModel;
import api.model.JsonParamsBody;

import java.util.HashMap;
import java.util.List;

public final class AddressApi extends ApiFacade{

    public static void fetchBenefitInfo(ToastErrorCallback<BenefitInfoModel> callback) {
    doRequest(getDewuJavaApi(UsersApi.class)
            .fetchBenefitInfo(), callback);
}

    /**
     * Unlike its siblings, this method uses getApi and sends a map signed by
     * SignUtils.signMapLegacy instead of a JSON body. The map starts empty, so no request-specific
     * parameters are added before signing.
     */
    public static void getCountryCodeList(final ToastErrorCallback<List<CountryCodeModel>> callback) {
    HashMap<String, Object> map = new HashMap<>();
    doRequest(getApi(UsersApi.class).getCountryCodeList(SignUtils.signMapLegacy(map)), callback);
}
    public static void queryAddressLibraryTab(AddressRequestModel requestModel, final ToastErrorCallback<AddressLibraryTabResponseModel> callback) {
    // Only the filter from requestModel is sent. A null requestModel throws NullPointerException
    // here, before any request starts.
    JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams()
            .addParams("addressFilter", requestModel.getAddressFilter()));
    doRequest(getDewuJavaApi(UsersApi.class).queryAddressLibraryTab(body), callback);
}

    public static void queryAddressTree(String topAddressCode, String lang, final ToastErrorCallback<AddressModel> callback) {
        // Both arguments are added unchanged under the keys topAddressCode and lang.
        JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams()
                .addParams("topAddressCode", topAddressCode)
                .addParams("lang", lang));
        doRequest(getDewuJavaApi(UsersApi.class).queryAddressTree(body), callback);
    }

    public static void queryAddressTreeByCode(AddressRequestModel requestModel, final ToastErrorCallback<AddressRootResponseModel> callback) {
    // The filter is sent together with needHotCity, which is boxed with Boolean.valueOf so the
    // body carries a Boolean value under that key.
    JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams()
            .addParams("addressFilter", requestModel.getAddressFilter())
            .addParams("needHotCity", Boolean.valueOf(requestModel.getNeedHotCity())));
    doRequest(getDewuJavaApi(UsersApi.class).queryAddressTreeByCode(body), callback);
}

    public static void queryAddressVersion(String topAddressCode, final ToastErrorCallback<AddressVersionModel> callback) {
        // Only topAddressCode is sent, the same code that queryAddressTree takes as its first
        // parameter.
        JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams()
                .addParams("topAddressCode", topAddressCode));
        doRequest(getDewuJavaApi(UsersApi.class).queryAddressVersion(body), callback);
    }
}
