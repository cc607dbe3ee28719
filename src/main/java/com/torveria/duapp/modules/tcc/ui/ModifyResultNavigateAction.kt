/*
 * Opens the verification-code screen by its ARouter path, expecting a result with request code
 * 100. TccWeChatModifyResultActivity.onActivityResult matches that code to continue the modify
 * flow.
 */
package com.torveria.duapp.modules.tcc.ui

import com.alibaba.android.arouter.launcher.ARouter

internal class ModifyResultNavigateAction(
    private val activity: TccWeChatModifyResultActivity
) : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/account/TccBeforeApplyVerCodeActivity")
            .navigation(activity, 100)
    }
}
