package events

import app.livebus.LiveEvent2
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel

/** A cross-border order needs the real-name pop built from [popModel] (page bus). */
class CrossGuidRealNamePopEvent(@JvmField val popModel: PayResultModel?) : LiveEvent2
