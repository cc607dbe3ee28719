/*
 * Route-addressable screen that shows MerchantIdentificationFragmentV2, set to the user-center
 * real-name type, in its content container. The fragment is added only on a fresh start. When
 * savedInstanceState is non-null, the fragment manager restores the fragment itself, and adding it
 * again would stack a duplicate.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.real_name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMerchantRealNameAuthBinding
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.RealNameType

@Route(path = "/product/MerchantRealNameAuthActivity")
class MerchantRealNameAuthActivity : BaseLeftBackActivity() {

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        savedInstanceState ?: kotlin.run {
            val type = RealNameType.TYPE_USER_CENTER.type
            val fragment = MerchantIdentificationFragmentV2().also {
                it.arguments = Bundle().also {
                    it.putInt("RealNameType", type)
                }
            }
            supportFragmentManager.beginTransaction().add(R.id.content, fragment)
                .commit()
        }
    }

    /**
     * The binding is inflated without keeping a reference, because the activity never reads its
     * views directly.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return ActivityMerchantRealNameAuthBinding.inflate(inflater, container, false)
    }
}
