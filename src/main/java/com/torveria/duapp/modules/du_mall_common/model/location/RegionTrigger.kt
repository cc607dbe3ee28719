package com.torveria.duapp.modules.du_mall_common.model.location

/**
 * Pairs each trigger with a lowercase string, kept in a property named action.
 */
enum class RegionTrigger constructor(val action: String) {
    TRIGGER_POP("pop"),
    TRIGGER_LBS("lbs")
}
