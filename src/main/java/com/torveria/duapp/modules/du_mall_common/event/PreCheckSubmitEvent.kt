package com.torveria.duapp.modules.du_mall_common.event

import com.torveria.duapp.common.bean.IdentifyOptionalModel
import com.torveria.duapp.common.event.SCEvent

/**
 * 预检提交
 */
class PreCheckSubmitEvent(val list:List<IdentifyOptionalModel>,val id:String?=null):SCEvent()
