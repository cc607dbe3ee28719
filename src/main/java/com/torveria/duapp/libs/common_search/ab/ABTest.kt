/*
 * Gathers search experiment flags from AbTestManager into one object. Most flags are lazy and read
 * on first access, but simplifiedSearchResult is read as soon as the object initializes. Several
 * flags expose the Lazy itself, so callers must read .value. v589SearchVoice just reuses the value
 * of v591SearchExplore.
 */
package com.torveria.duapp.libs.common_search.ab

import app.debug.EnvFlags
import com.torveria.duapp.common.helper.AbTestManager

/**
 * 搜索相关的AB
 */
object ABTest {

    /**
     *  v561 搜索打开优化：命中 1 或 2 时预创建
     */
    val preCreateFragmentAb by lazy {
        // The first argument is 1 in debug builds and 0 otherwise.
        val value = AbTestManager.getIntValue(if (EnvFlags.isDebug) 1 else 0, "v561_search_open_opt_community")
        // Only the values 1 and 2 give true; 0, 3 or any other value gives false.
        value == 1 || value == 2
    }

    /**
     *  572 搜索结果简化：命中 1 或 2
     */
    val simplifiedSearchResult = (AbTestManager.getStringValue("572_search_result_simplif", "0") ?: "0").let { it == "1" || it == "2" }

    /**
     *  v572 搜索参数保护
     */
    val protectSearchResultParams = lazy { AbTestManager.getStringValue("v572_search_result_params_protect","0") == "1" }

    /**
     * v580 结果页懒加载切换
     */
    val v580SearchResultLazyLoadSwitch = lazy { AbTestManager.getIntValue(if (EnvFlags.isDebug) 1 else 0, "580_search_result_page_lazy_load") == 1 }

    /**
     * v582 搜索结果页顶部玩法AB，命中条件：1
     */
    val matchV582SearchResultNavigationBar by lazy { AbTestManager.getStringValue("582_search_result_filter", "0") == "1" }

    /**
     * v587话题搜索
     */
    //强制为0
    val v587Topic = lazy { AbTestManager.getIntValueWithCombo(0, "v587topic") }

    /**
     * v588搜索结果页顶部导航条逻辑优化
     */
    val v588SearchFilterSortNav = lazy { AbTestManager.getIntValueWithCombo(if (EnvFlags.isDebug) 1 else 0, "588_search_navigationbar") }

    /**
     * v589 语音搜索
     */
    val v589SearchVoice = lazy { v591SearchExplore.value }

    /**
     * v591 探索相关
     */
    val v591SearchExplore = lazy { AbTestManager.getIntValue(if (EnvFlags.isDebug) 1 else 0, "591_search_explore") }
}
