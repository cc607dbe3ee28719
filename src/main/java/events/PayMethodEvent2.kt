package events

import app.livebus.LiveEvent2

import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum

/**
 * The appSend answer of [payMethod] asks for a further step: the risk-face check when
 * [appSendFace] is true, else the pay method's own verification page. Sent by the pay executors,
 * heard by CashierStartRiskFaceViewCallback.
 */
class PayMethodEvent2 @JvmOverloads constructor(
    val payMethod: PayMethodEnum?,
    val appSendFace: Boolean? = null,
) : LiveEvent2
