/*
 * Holds the correction screen's state: the observable menu rows and submit-enabled flag, the
 * original product info, and the code chosen at each of three menu levels. Nothing here updates
 * them; callers set and read them directly.
 */
package com.torveria.duapp.modules.mall_seller.correction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torveria.duapp.modules.du_mall_common.model.correction.CorrectionMenuModel
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionPrimitiveInfoModel

class ProductCorrectionViewModel : ViewModel() {

    val menuListLiveData = MutableLiveData<List<CorrectionMenuModel>>()

    @JvmField
    val enableSubmitLiveData = MutableLiveData<Boolean>()

    @JvmField
    var primitiveInfo: ProductCorrectionPrimitiveInfoModel? = null

    @JvmField
    var selectedLevel1Code: String? = null

    var selectedLevel2Code: String? = null

    var selectedLevel3Code: String? = null
}
