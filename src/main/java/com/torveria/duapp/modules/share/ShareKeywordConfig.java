/*
 * Reads an A/B-test flag once at class load; it is true only when the value is 1, with 0 as the
 * default.
 */
package com.torveria.duapp.modules.share;

import com.torveria.duapp.common.helper.AbTestManager;

public final class ShareKeywordConfig {

	public static final boolean keywordShareEnabled = AbTestManager.getIntValue(0, "android_5695_keyword_share") == 1;

}
