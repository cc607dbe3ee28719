/*
 * Opens the individual merchant center under any of three route paths, all of which lead to the
 * same screen. The activity hosts IndividualMerchantCenterFragment in fl_container with from_mine
 * set to false and key_need_preload set to true. The fragment is attached in initData, and any
 * throwable there is only logged, which leaves the container empty.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.modules.mall_seller.databinding.ActivityIndividualMerchantCenterV2Binding
import com.torveria.duapp.modules.mall_seller.merchant.center.fragment.IndividualMerchantCenterFragment
import app.log2.AppLogger

@Route(
    extPath = [
        "/seller/individualMerchantPage",
        "/order/MySellInfoPageV3",
        "/seller/individualMerchantPageV2"
    ]
)
class IndividualMerchantCenterActivityV2 : BaseLeftBackActivity() {

    /**
     * Left empty; all content setup happens in initData.
     */
    override fun initView2() {

    }

    override fun applyStatusBar() {
        super.applyStatusBar()
        // The color is looked up by a raw numeric resource id rather than an R reference.
        val color = ContextCompat.getColor(this, 2131100754)
        // Runs after the base styling, so this color and alpha override whatever super applied.
        StatusBarUtil.setStatusBarColorWithAlpha(this, color, 0)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        try {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment: Fragment = IndividualMerchantCenterFragment()
            fragment.arguments = bundleOf(
                "from_mine" to false,
                "key_need_preload" to true
            )

            transaction.replace(R.id.fl_container, fragment)
            // After state is saved, commit() would throw IllegalStateException.
            // commitAllowingStateLoss avoids that, but the replacement may be lost if the activity
            // is later restored.
            if (supportFragmentManager.isStateSaved) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        } catch (t: Throwable) {
            AppLogger.errorWithThrowable("IndividualMerchantCenterFragment 加载失败", t)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Ignores the attachToRoot argument and always passes false.
        return ActivityIndividualMerchantCenterV2Binding.inflate(inflater, parent, false)
    }
}
