/*
 * Lists two pre-submit scenes, each pairing a scene key with a short description.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class PreSubmitSceneType(val scene: String, val desc:String) {
    SCENE_ORDINARY_CREDIT("ordinary_credit", "授信"),
    SCENE_TRANSFER_FUND("transfer_fund", "转资方")
}
