/*
 * Attaches the constructor's config with type 3, but only when the globally loaded config for the
 * postcard's path has a first `popTimeDtoList` entry with a non-empty `showPageUrl`. Otherwise the
 * postcard is left unchanged. The looked-up config is used only for this check; the one attached
 * is the field.
 */
package app.lorsalor;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.torveria.duapp.common.evnelor.EvneLorConstants;
import com.torveria.duapp.common.evnelor.model.EvneLorConfigModel;
import com.torveria.duapp.common.evnelor.model.TimeDtoBean;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ModelConfigInterceptor extends EvneLorFilter {

    @NotNull
    public final EvneLorConfigModel config;

    /**
     * @param postcard 必须参数
     * @param config   必须参数
     */
    public ModelConfigInterceptor(@NotNull Postcard postcard, @NotNull EvneLorConfigModel config) {
        super(postcard);
        this.config = config;
    }

    @Override
    public final void release() {
        Map<String, EvneLorConfigModel> configModelMap = EvneLorConstants.loadEvneLorConfigs();
        EvneLorConfigModel config = configModelMap.get(postcard.getPath());
        ArrayList<TimeDtoBean> popTimeDtoList;
        TimeDtoBean bean;
        // Any null along the chain yields null and an early return. `get(0)` needs the list to
        // hold at least one element.
        String showPageUrl = (config != null && (popTimeDtoList = config.popTimeDtoList) != null
                && (bean = popTimeDtoList.get(0)) != null) ? bean.showPageUrl : null;
        if (TextUtils.isEmpty(showPageUrl)) return;
        postcard.withInt("evnelor_type", 3);
        postcard.withParcelable("evnelor_config", this.config);
    }
}
