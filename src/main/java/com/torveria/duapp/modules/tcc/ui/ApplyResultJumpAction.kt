/*
 * Sends the apply-result activity to the route held in a WeChatApplyResultModel, then closes the
 * activity after calling ActivityAop.onPreFinish with a fixed label. When there is no route, it
 * only passes the model's JSON and a scene name to BM.mall().logMap, and the activity stays open.
 */
package com.torveria.duapp.modules.tcc.ui

import app.router.RouterHelper
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.tcc.model.WeChatApplyResultModel

internal class ApplyResultJumpAction(
    private val model: WeChatApplyResultModel,
    private val activity: TccWeChatApplyResultActivity
) : () -> Unit {
    override fun invoke() {
        // Null and empty routes both take this branch. If toJson returns null, the map value falls
        // back to an empty string, so the map holds no null value.
        if (model.jumpRouter.isNullOrEmpty()) {
            BM.mall().logMap(
                "tcc_apply_jump_router_empty",
                mapOf(
                    "jsonStr" to (GsonHelper.toJson(model) ?: ""),
                    "scene" to "wechat_apply_result"
                )
            )
            return
        }
        // The route is opened before finish(), so the next screen is started while this activity
        // is still alive. Null is passed as the bundle.
        RouterHelper.openUrlWithBundle(activity, model.jumpRouter, null)
        ActivityAop.onPreFinish(
            activity,
            "com.torveria.duapp.modules.tcc.ui.TccWeChatApplyResultActivity\$getWeChatApplyStatus\$1\$onSuccess\$2",
            "invoke"
        )
        activity.finish()
    }
}
