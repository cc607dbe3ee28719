/*
 * Reads the mall search page switches from remote config once, when the class is first
 * initialised, and keeps them as constants for the rest of the process. The static block also
 * reads one switch without storing it.
 */
package com.torveria.duapp.modules.du_mall_common.search;

import com.torveria.duapp.common.helper.RemoteConfigHelper;

/**
 * 商城搜索页开关
 */
public final class MallSearchFlags {

    /**
     * Fixed at class initialisation; a remote change only shows up in a later process. The third
     * argument is true.
     */
    public static final boolean shadingWordsAlpha = RemoteConfigHelper.getBoolean("mallSearchPage", "v566_shading_words_alpha", true);

    public static final boolean frontLabelShow;

    static {
        // 读取开关，但结果不保存
        RemoteConfigHelper.getBoolean("mallSearchPage", "fix_578_search_same_group", true);
        frontLabelShow = RemoteConfigHelper.getBoolean("mallSearchPage", "fix_585_front_label_show", true);
    }
}
