/*
 * Hosts the counter-offer detail screen. createViewBinding inflates the layout and hands
 * buyerBiddingNo to the view model. It then places an AskPriceDetailFragmentV2 in
 * fragment_container, carrying all four routed values. onCreate, onStart and onResume never call
 * super directly: they pass control to AskPriceDetailActivityBoostWeave, which times the
 * companion's Body methods, and those reach the superclass through the private superOnX helpers.
 * Screenshot feedback is forwarded to the fragment in the container.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.applyTransparentWindow
import com.torveria.duapp.common.extension.getActivityViewModel
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.modules.du_mall_common.model.seller.MatchWantBuyInfo
import com.torveria.duapp.modules.du_mall_common.order.activity.BaseScreenshotFeedbackActivity
import com.torveria.duapp.modules.mall_seller.databinding.ActivityAskPriceDetailBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.fragment.AskPriceDetailFragmentV2
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2
import kotlin.jvm.JvmField

/**
 * 已报价详情（还价页面）
 */
@Route(path = "/order/askPrice/detail")
class AskPriceDetailActivity : BaseScreenshotFeedbackActivity() {

    companion object {
        // Lifecycle bodies, invoked from AskPriceDetailActivityBoostWeave
        @JvmStatic
        fun onCreateBody(activity: AskPriceDetailActivity, savedInstanceState: Bundle?) {
            // Android requires the superclass onCreate to run, so the body calls it first through
            // the private bridge before the window setup.
            activity.superOnCreate(savedInstanceState)
            // The transparent-window helper reports the status-bar and navigation-bar heights, and
            // these are forwarded to the view model. Reading viewModel here creates it if it does
            // not exist yet.
            applyTransparentWindow(activity) { statusBarHeight, navBarHeight ->
                activity.viewModel.updateSystemBarHeight(statusBarHeight, navBarHeight)
            }
        }

        @JvmStatic
        fun onStartBody(activity: AskPriceDetailActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun onResumeBody(activity: AskPriceDetailActivity) {
            activity.superOnResume()
        }
    }

    private lateinit var binding: ActivityAskPriceDetailBinding

    /**
     * Created on first access, either in createViewBinding or in the system-bar callback,
     * whichever runs first.
     */
    private val viewModel by lazy {
        getActivityViewModel(AskPriceDetailViewModel2::class.java)
    }

    @JvmField
    @Autowired(name = "buyerBiddingNo")
    var buyerBiddingNo: String? = null

    @JvmField
    @Autowired(name = "pushTaskId")
    var pushTaskId: String? = null

    //求购列表匹配到的数据
    @JvmField
    @Autowired(name = "matchInfo")
    var matchInfo: MatchWantBuyInfo? = null

    //求购单列表RNuuid
    @JvmField
    @Autowired(name = "askPriceListRNUUID")
    var askPriceListRNUUID: String? = null

    /**
     * Returns a fixed page name meaning "counter-offer detail page".
     */
    override fun getPageName(): String {
        return "还价详情页"
    }

    override fun initView() {

    }

    /**
     * Forwards the request to the fragment currently in fragment_container. If that slot is empty
     * or holds something other than a BaseFragment, nothing happens.
     */
    override fun handleScreenShotFeedback() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is BaseFragment) {
            fragment.handleScreenShotFeedback()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater,root: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        // The attachToRoot argument is ignored. The binding is always inflated without attaching
        // to root.
        binding = ActivityAskPriceDetailBinding.inflate(inflater, root, false)
        // buyerBiddingNo is still null here if the route did not supply it, and the null is passed
        // through unchanged.
        viewModel.initParams(buyerBiddingNo)
        val fragment: Fragment = AskPriceDetailFragmentV2()
        val bundle = Bundle()
        // The fragment receives the four values under the same keys that the route extras use. Any
        // of them may be null.
        bundle.putString("buyerBiddingNo", buyerBiddingNo)
        bundle.putString("pushTaskId", pushTaskId)
        bundle.putParcelable("matchInfo", matchInfo)
        bundle.putString("askPriceListRNUUID", askPriceListRNUUID)
        fragment.arguments = bundle
        // replace keeps one fragment in the container even if this runs again. commit is
        // asynchronous, so the fragment attaches after this method returns.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
            .commit()
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The weave wrapper runs onCreateBody and times it. This is the only path by which
        // super.onCreate is reached.
        AskPriceDetailActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        AskPriceDetailActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        AskPriceDetailActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These private bridges exist because the static companion bodies cannot call the super
     * implementations themselves.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }
}
