package com.torveria.duapp.libs.du_hawk

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import app.display.ScreenUtils
import app.display.dp
import app.zennoria.InsetOutlineProvider
import ui.holder.SecondaryTaskHolder
import webfactory.WebControllerFactory

import com.ixmenix.hawk.HawkBottomSheetDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.web.core.AbstractWebViewController

import kotlin.jvm.JvmOverloads

class HawkBottomH5Dialog : HawkBottomSheetDialog() {

    var webViewController: AbstractWebViewController? = null
    var h5DialogView: HawkH5DialogView? = null

    /**
     * A positive "fixed_height" wins. Otherwise the height is screen height times heightRate, e.g.
     * 2000 px * 0.8 = 1600 px. The 0.8 default applies only when arguments is null, because a
     * bundle without "heightRate" reads as 0.0 and gives 0.
     */
    override fun getContentHeight(): Int {
        // 高度
        val contentHeight = arguments?.getInt("fixed_height") ?: 0
        val heightRate = arguments?.getDouble("heightRate") ?: 0.8
        return if (contentHeight > 0) {
            contentHeight
        } else {
            (ScreenUtils.getScreenHeight(activity) * heightRate).toInt()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 设置H5 webview
        return context?.let { context ->

            val dialogView = HawkH5DialogView(context)
            h5DialogView = dialogView
            dialogView.apply {
                dividerView.setBackgroundColor(0xFFF1F1F5.toInt())
                hawkNavControl.setBackgroundColor(Color.WHITE)
                hawkNavControl.setPadding(20f.dp, 0, 20f.dp, 0)
                // Without arguments, the nav bar keeps only the styling above and stays visible.
                val arguments = arguments ?: return@apply
                val back = arguments.getInt("back")
                val close = arguments.getInt("close")
                val logo = arguments.getInt("logo")
                val title = arguments.getString("title")
                val titleGravity = arguments.getString("titleGravity")
                val navControl = arguments.getInt("navControl")
                // Missing int keys read as 0, so a bundle without "navControl" hides the whole
                // bar. Likewise, "back" and "logo" stay off and close becomes INVISIBLE.
                if (navControl == 0) {
                    hawkNavControl.visibility = View.GONE
                } else {
                    // 左侧
                    hawkNavLeft?.let {
                        // 添加“返回符号”
                        if (back == 1) {
                            backView?.apply {
                                // Back is added before the logo, so it sits to the logo's left in
                                // the horizontal row.
                                it.addView(this, LinearLayout.LayoutParams(20f.dp, 20f.dp))
                                text = it.context.getString(R.string.hawk_back)
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp.toFloat())
                                setTextColor(0xFFAAAABB.toInt())
                                setDefaultClickListener {
                                    dismiss()
                                }
                            }
                        }
                        // 添加“logo”
                        if (logo == 1) {
                            logoView?.apply {
                                it.addView(this, LinearLayout.LayoutParams(20f.dp, 20f.dp))
                                loadUrl("https://assets.example/Android_Config/resource/mall/image_online/plugin/black_logo.png")
                                    .start()
                            }
                        }
                    }
                    // 右侧
                    // 添加“关闭”
                    closeView?.apply {
                        text = context.getString(R.string.hawk_close)
                        setTextColor(0xFFAAAABB.toInt())
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp.toFloat())
                        visibility = if (close == 0) View.INVISIBLE else View.VISIBLE
                        setDefaultClickListener {
                            dismiss()
                        }
                    }
                    titleView?.apply {
                        text = title
                        setTextColor(0xFF14151A.toInt())
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.dp.toFloat())
                        paint.isFakeBoldText = true
                        maxLines = 1
                        setPadding(4.dp, 0, 0, 0)
                        // A missing or unknown gravity falls back to left. The title spans the
                        // full bar width, so gravity places the text across the whole bar.
                        if (titleGravity != null) {
                            when(titleGravity) {
                                "right" -> setGravity(Gravity.RIGHT)
                                "left" -> setGravity(Gravity.LEFT)
                                "center" -> setGravity(Gravity.CENTER)
                                else -> setGravity(Gravity.LEFT)
                            }
                        } else {
                            setGravity(Gravity.LEFT)
                        }
                    }
                }
            }

            // Walks the ContextWrapper chain down to the hosting Activity. If none is found,
            // webViewController stays null and contentContainer stays empty.
            var h5uContext: Context? = context
            if (h5uContext != null) {
                while (h5uContext != null && h5uContext !is Activity) {
                    h5uContext =
                        if (h5uContext is ContextWrapper) h5uContext.baseContext else null
                }
            }
            if (h5uContext != null && h5uContext is Activity) {
                val activity = h5uContext as Activity?
                webViewController = WebControllerFactory.create(activity!!)
                SecondaryTaskHolder.secondaryTask?.logMessage("WebViewBuilder", "buildFromNew()")
                activity.let {
                    webViewController!!.attachActivity(it)
                    webViewController!!.lazyOnPreRender2()
                }
                webViewController!!.getController().setBottomSheetEnable(true)
                webViewController!!.getController().setNestedScrollingEnabled(true)
                webViewController!!.getController().setDuNestedEnable(true)
                webViewController!!.getController().setVerticalScrollBarEnabled(false)
                // h5
                webViewController?.loadUrl(arguments?.getString("loadUrl", "") ?: "")
                // 当前H5有标题，就不使用H5自己的标题了
                if (TextUtils.isEmpty(arguments?.getString("title"))) {
                    // Both a null and an empty title count as missing here.
                    webViewController?.setWebChromeClient(HawkH5WebClient(this@HawkBottomH5Dialog))
                }
                // 添加H5
                h5DialogView?.contentContainer?.apply {
                    addView(webViewController?.getView())
                }
            }
            val contentHeight = getContentHeight()
            // A height of 0 leaves the view's layout params unset.
            if (contentHeight > 0) {
                dialogView.apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        contentHeight
                    )
                }
            }

            dialogView.apply {
                // A missing radius key reads as 0, and "?: 0" covers only null arguments. The
                // bottom corners are always square.
                val topLeftRadius = arguments?.getInt("top_left_radius")?.dp ?: 0
                val topRightRadius = arguments?.getInt("top_right_radius")?.dp ?: 0
                val bottomLeftRadius = 0
                val bottomRightRadius = 0
                InsetOutlineProvider.OutlineHelper.applyOutline(
                    this,
                    topLeftRadius,
                    topRightRadius,
                    bottomLeftRadius,
                    bottomRightRadius
                )
            }
        }
    }

    /**
     * The peek height uses the same value as the content height.
     */
    override fun getPeekHeight(): Int {
        return getContentHeight()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the wrapper client, which was built holding this dialog, so the web view no longer
        // references it after destroy.
        webViewController?.setWebChromeClient(null)
    }

    /**
     * A vertical stack of a 60dp nav bar, a 1px divider and the H5 content filling the rest.
     */
    inner class HawkH5DialogView: LinearLayout {

        @JvmOverloads
        constructor(
                context: Context,
                attrs: AttributeSet? = null,
                defStyleAttr: Int = 0)
                : super(context, attrs, defStyleAttr)

        /**
         * These views are declared above init so that they are already built when init adds them.
         * Moving init higher would make it read null fields.
         */
        val contentContainer = FrameLayout(context)

        // 导航栏
        val hawkNavControl = FrameLayout(context)
        val hawkNavLeft = LinearLayout(context).apply {
            orientation = HORIZONTAL
        }
        val backView = IconFontTextView(context)
        val logoView = DuImageLoaderView(context)
        val titleView = TextView(context)
        val closeView = IconFontTextView(context)

        val dividerView = View(context)
        init {
            // 垂直
            this.orientation = VERTICAL
            // 添加“导航栏”
            addView(hawkNavControl, LayoutParams(LayoutParams.MATCH_PARENT, 60.dp))
            hawkNavControl.apply {
                hawkNavLeft?.let {
                    addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    })
                }
                titleView.let { view ->
                    addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    })
                }
                closeView.let {
                    addView(it, FrameLayout.LayoutParams(20f.dp, 20f.dp).apply {
                        gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    })
                }

                // The divider goes into the outer LinearLayout, not the nav FrameLayout, so it
                // sits below the bar rather than over it.
                dividerView?.let {
                    this@HawkH5DialogView.addView(it, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1))
                }
            }
            // 添加“H5内容”
            addView(contentContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        fun setTitle(titleStr: String) {
            titleView?.text = titleStr
        }
    }
}
