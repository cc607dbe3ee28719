package com.torveria.duapp.libs.seller_rn.dubridge

class AlertPreCheckAction1 constructor(private val module: MiniBBridgeModule) : Function2<String?, String?, Unit> {
    /**
     * The url and position are forwarded to the module unchanged.
     */
    override fun invoke(url: String?, position: String?) {
        module.processDialogAction(url, position)
    }
}
