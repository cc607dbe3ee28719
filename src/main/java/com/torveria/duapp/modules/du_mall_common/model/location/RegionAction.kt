package com.torveria.duapp.modules.du_mall_common.model.location

/**
 * Pairs each region action with a fixed string in action; casing varies, so ACTION_SHOW_POP
 * carries "ShowPop".
 */
enum class RegionAction constructor(val action: String) {
    ACTION_GET_REGION("getRegion"),
    ACTION_SHOW_POP("ShowPop"),
    ACTION_CHECK_LBS("checkLBS"),
    ACTION_USER_CHANGE_REGION("userChangeRegion")
}
