package com.torveria.duapp.modules.depositv2.module.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.deposit.databinding.ActivityDepositAppointPickUpBinding
import com.torveria.duapp.modules.du_mall_common.router.MallServices
import java.net.URLDecoder
import java.util.ArrayList
import kotlin.jvm.JvmField

@Route(path = "/deposit/DepositAppointPickUpPage")
class DepositAppointPickUpActivity : BaseLeftBackActivity() {
    //直接传list
    @JvmField
    @Autowired
    var fsNoList: ArrayList<String>? = null

    //编码后的字符串
    @JvmField
    @Autowired
    var fsNoListStr: String? = null

    //来源
    @JvmField
    @Autowired
    var sourceName: String? = null


    override fun initView2() {
    }


    /**
     * Prefers the direct list. Only when it is null or empty is fsNoListStr URL-decoded as UTF-8
     * and parsed as a JSON string array. Any decode or parse failure, or a blank string, falls
     * back to an empty list, so the fragment never gets null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val appointPickUpFragment = MallServices.sellerService.value
            .createAppointPickUpFragment(
                sourceName ?: "",
                //列表为空时,解析URL编码的JSON字符串
                fsNoList?.takeIf {
                    it.isNotEmpty()
                }?.let { ArrayList(it) } ?: runCatching {
                    (fsNoListStr ?: "").takeIf { it.isNotEmpty() }?.let {
                        GsonHelper.fromJson(
                            URLDecoder.decode(it, "UTF-8"),
                            Array<String>::class.java,
                            "GsonHelper_fromJson"
                        )?.toList()?.let { list -> ArrayList(list) }
                    }
                }.getOrNull() ?: arrayListOf()
            )
        // The fragment goes into flContainer, which the binding above requires to exist.
        supportFragmentManager.beginTransaction().replace(R.id.flContainer,appointPickUpFragment ).commit()
    }

    // the layout is never attached to the parent here
    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Inflated without attaching. The root must be a LinearLayout, or the cast below throws.
        val view = layoutInflater.inflate(2131492929, parent, false)
        // A layout without flContainer fails here, before the fragment is placed into it.
        val flContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.flContainer)
            )
        return ActivityDepositAppointPickUpBinding(flContainer, view as LinearLayout)
    }

}
