/*
 * Builds search result tab fragments through handler objects stored by name. createTabFragment
 * looks up only the search_tab_handler entry and passes the type and query params to its
 * createFragment.
 */
package search.brand;

import androidx.fragment.app.Fragment;

import com.torveria.duapp.libs.common_search.handler.BaseSearchLifecycleHandler;
import com.torveria.duapp.libs.common_search.handler.SearchTabCreatorHandler;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class SearchTabFragmentFactory {
    @NotNull
    public final LinkedHashMap tabHandlers = new LinkedHashMap<>();

    public SearchTabFragmentFactory() {
        this.tabHandlers.put("search_tab_handler", new SearchTabCreatorHandler());
        this.tabHandlers.put("search_tab_mall", new SearchTabCreatorHandler());
    }

    /**
     * 通过 tab 创建处理器动态创建 tab
     */
    @NotNull
    public final Fragment createTabFragment(int type, @NotNull String queryParams) {
        BaseSearchLifecycleHandler baseSearchLifecycleHandler = (BaseSearchLifecycleHandler) this.tabHandlers.get("search_tab_handler");
        // The constructor always adds this key, so the exception is reached only if the public map
        // was changed afterwards.
        if (baseSearchLifecycleHandler == null) throw new IllegalStateException("tab创建器不能为空");
        return baseSearchLifecycleHandler.createFragment(type, queryParams);
    }
}
