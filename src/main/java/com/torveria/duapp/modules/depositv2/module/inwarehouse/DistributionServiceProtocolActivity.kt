/*
 * Shows a screen for signing a distribution protocol, built from the JSON string passed in
 * protocolInfo. initData parses that string into DistributionProtocolSignValidation and fills the
 * title, the agree button and the intro text. It also adds one clickable text link per merchant
 * protocol, which opens that protocol's URL. Tapping agree sends DepositFacadeV2.distributionSign
 * with a DistributionSignCallback, which closes this screen on success. onCreate, onStart and
 * onResume reach their superclass versions only through
 * DistributionServiceProtocolActivity_boostWeave, which calls back in via the companion
 * invokeSuper* helpers.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.layout.dsl.builder.DslViewFactory
import com.torveria.duapp.modules.deposit.databinding.ActivityDistributionServiceProtocolBinding
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DistributionProtocolSignValidation
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import app.router.RouterHelper

@Route(path = "/deposit/DistributionServiceProtocolPage")
class DistributionServiceProtocolActivity : BaseLeftBackActivity() {
    /**
     * Set from the intent extra "protocolInfo" by the ARouter autowired injector; it stays null
     * when the extra is missing.
     */
    @JvmField
    @Autowired
    var protocolInfo: String? = null
    var viewBinding: ActivityDistributionServiceProtocolBinding? = null
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The attachToRoot argument is ignored; inflating with false leaves attaching the root
        // view to the caller.
        val binding = ActivityDistributionServiceProtocolBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding
    }

    override fun initData() {
        // protocol may be null, and every use below is null-safe. A null result leaves the title
        // and texts null and adds no protocol links.
        val protocol =
            GsonHelper.fromJson(protocolInfo, DistributionProtocolSignValidation::class.java, "GsonHelper_fromJson")
        title = protocol?.signProtocolPageTitle
        viewBinding?.btnAgree?.text = protocol?.signProtocolButtonText
        viewBinding?.tvContent?.text = protocol?.protocolIntroText
        // Clearing first means a repeated initData call replaces the links instead of duplicating
        // them.
        viewBinding?.merchantService?.removeAllViews()
        protocol?.merchantProtocolDTOList?.forEach {
            val serviceView = DslViewFactory.dslTextView(this) {
                setTextSize(14f)
                setTextColor(Color.parseColor("#029999"))
                text = it.protocolName
                setDefaultClickListener {
                    RouterHelper.openUrlWithBundle(
                        this@DistributionServiceProtocolActivity,
                        it.protocolUrl,
                        null
                    )
                }
            }
            viewBinding?.merchantService?.addView(serviceView)
            // The margin is set after addView, once the view belongs to merchantService, and
            // spaces consecutive links by 8.
            serviceView.setMargins(top = 8)
        }
        viewBinding?.btnAgree?.setDefaultClickListener {
            // Each tap sends a new sign request; the callback keeps this activity so it can finish
            // it on success.
            DepositFacadeV2.distributionSign(DistributionSignCallback(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs only when the weaver calls invokeSuperOnCreate; dropping this
        // delegation skips super, and Android then throws SuperNotCalledException.
        DistributionServiceProtocolActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        DistributionServiceProtocolActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        DistributionServiceProtocolActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    // Superclass lifecycle calls, reached by the lifecycle weaver through the companion helpers
    private fun superOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        /**
         * These static helpers give code outside the class access to the private super-calls.
         */
        @JvmStatic
        fun invokeSuperOnCreate(activity: DistributionServiceProtocolActivity, bundle: Bundle?) {
            activity.superOnCreate(bundle)
        }

        @JvmStatic
        fun invokeSuperOnStart(activity: DistributionServiceProtocolActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun invokeSuperOnResume(activity: DistributionServiceProtocolActivity) {
            activity.superOnResume()
        }
    }
}
