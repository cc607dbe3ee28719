/*
 * Network callback that runs the navigation actions listed in a DslModel once it arrives. The
 * model's dynamic-data entry "requestCallBack" is serialized to JSON and parsed back as a list of
 * maps. Each map is then handed, in order, to the IDslNavigateFunc together with the activity and
 * a supplier that returns this model.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class DslNavigateCallback extends ProgressDialogCallback {
    public final FragmentActivity activity;
    public final IDslNavigateFunc navigateFunc;

    public DslNavigateCallback(FragmentActivity fragmentActivity, IDslNavigateFunc iDslNavigateFunc) {
        super(fragmentActivity, false);
        this.activity = fragmentActivity;
        this.navigateFunc = iDslNavigateFunc;
    }

    @Override
    public final void onSuccess(Object o) {
        DslModel dslModel = (DslModel) o;
        super.onSuccess(dslModel);
        if (dslModel != null) {
            Map<String, Object> dynamicdatas = dslModel.getDynamicdatas();
            List<Map> list;
            if (dynamicdatas != null) {
                // The JSON round trip turns whatever object Gson stored for the entry into a typed
                // List of Map. When the model has no dynamic data, the list stays null and no
                // action runs.
                Type type = new TypeToken<List<Map>>() {}.getType();
                list = (List<Map>) GsonHelper.fromJson(GsonHelper.toJson(dynamicdatas.get("requestCallBack")), type, "GsonHelper_fromJson");
            } else {
                list = null;
            }
            if (list != null) {
                for (Map map : list) {
                    // An UPDATE_ALL action re-binds this same model.
                    this.navigateFunc.navigateTo(this.activity, map, () -> dslModel);
                }
            }
        }
    }
}
