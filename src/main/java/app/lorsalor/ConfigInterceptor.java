/*
 * Hands a fixed config to the routed page: `release` tags the postcard with type 0 and attaches
 * the config given to the constructor under "evnelor_config".
 */
package app.lorsalor;

import com.alibaba.android.arouter.facade.Postcard;
import com.torveria.duapp.common.evnelor.model.EvneLorConfigModel;

import org.jetbrains.annotations.NotNull;

public final class ConfigInterceptor extends EvneLorFilter {

    @NotNull
    public final EvneLorConfigModel config;

    /**
     * @param postcard 必须参数
     * @param config  必须参数
     */
    public ConfigInterceptor(@NotNull Postcard postcard, @NotNull EvneLorConfigModel config) {
        super(postcard);
        this.config = config;
    }

    @Override
    public final void release() {
        postcard.withInt("evnelor_type", 0);
        postcard.withParcelable("evnelor_config", config);
    }
}
