/*
 * Chooses between two shapes of extras. If any globally configured key contains the postcard's
 * path, every such key is attached as a tab list with type 2. If none does, a non-null constructor
 * config is attached with type 0. With no match and a null config, the postcard is left unchanged.
 */
package app.lorsalor;

import com.alibaba.android.arouter.facade.Postcard;
import com.torveria.duapp.common.evnelor.EvneLorConstants;
import com.torveria.duapp.common.evnelor.model.EvneLorConfigModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabsInterceptor extends EvneLorFilter {

    @Nullable
    public final EvneLorConfigModel config;

    /**
     * @param postcard 必须参数
     * @param config   可为空
     */
    public TabsInterceptor(@NotNull Postcard postcard, @Nullable EvneLorConfigModel config) {
        super(postcard);
        this.config = config;
    }

    @Override
    public final void release() {
        Map<String, EvneLorConfigModel> configModelMap = EvneLorConstants.loadEvneLorConfigs();
        ArrayList<String> allTabs = new ArrayList<>();
        Iterator<String> iterator = configModelMap.keySet().iterator();
        while (iterator.hasNext()){
            String tab = iterator.next();
            // The check is a case-sensitive substring match on the key. Example: path "/home"
            // matches the keys "/home" and "/home/tab1" but not "/Home".
            if (StringsKt.contains(tab, postcard.getPath(), false)) {
                allTabs.add(tab);
            }
        }
        if (allTabs.size() > 0) {
            postcard.withInt("evnelor_type", 2);
            postcard.withStringArrayList("evnelor_tabs", allTabs);
        } else if (this.config != null) {
            postcard.withInt("evnelor_type", 0);
            postcard.withParcelable("evnelor_config", this.config);
        }
    }
}
