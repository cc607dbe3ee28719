package events

import app.livebus.LiveEvent2
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel

/**
 * Shows ([isShow]) the installment SMS code dialog for [sendModel], or hides it (page bus);
 * [riskVerify] is set when risk control asked for the code.
 */
class PaySendEvent @JvmOverloads constructor(
    @JvmField val isShow: Boolean = false,
    @JvmField val sendModel: PaySendModel? = null,
    @JvmField val riskVerify: Boolean = false
) : LiveEvent2
