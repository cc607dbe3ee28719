package com.torveria.duapp.modules.du_mall_common.annotations

/** The mall modules' name for the app's IsNotNetModel annotation (marks models that are not parsed from the network). */
typealias IsNotNetModel = com.melnetec.seller.common.annotations.IsNotNetModel
