package com.torveria.duapp.libs.seller_rn.dubridge

class AlertPreCheckAction2 constructor(private val module: MiniBBridgeModule) : Function2<String?, String?, Unit> {
    /**
     * The button's action type and url are forwarded to the module unchanged.
     */
    override fun invoke(actionType: String?, url: String?) {
        module.processDialogAction(actionType, url)
    }
}
