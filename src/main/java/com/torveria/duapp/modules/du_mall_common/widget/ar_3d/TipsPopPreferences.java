/*
 * Holds a static one-element array of Kotlin property references for a mutable boolean property
 * named hasShowTipsPop, built through MathReflectUtils.createMutableProperty.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d;

import com.torveria.duapp.libs.common_search.utils.MathReflectUtils;

import kotlin.reflect.KProperty;

public final class TipsPopPreferences {
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{MathReflectUtils.createMutableProperty(TipsPopPreferences.class,
            "hasShowTipsPop", "getHasShowTipsPop()Z", 0)};
}
