/*
 * A routed screen that shows a fixed empty layout for the data center, with back navigation from
 * its base activity and no view setup of its own.
 */
package com.torveria.duapp.modules.mall_seller.merchant.data_center.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.mall_seller.databinding.LayoutDcEmptyBinding

@Route(path = "/seller/dataCenterEmptyPage")
class DataCenterEmptyActivity : BaseLeftBackActivity() {

    override fun initView2() {}

    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // attachToRoot is ignored, so the binding is always inflated unattached.
        return LayoutDcEmptyBinding.inflate(inflater, root, false)
    }
}
