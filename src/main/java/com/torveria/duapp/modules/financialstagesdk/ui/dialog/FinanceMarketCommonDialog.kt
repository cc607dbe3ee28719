package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFinanceMarketCommonBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogActionType
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogButtonType
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogFlexDirection
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogPositionType
import com.torveria.duapp.modules.financialstagesdk.model.FinanceMarketDialogActionRefreshEvent
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.market.FinanceMarketCommonDialogButtonView
import com.torveria.duapp.modules.financialstagesdk.ui.view.market.`FinanceMarketCommonDialogButtonView$addButton$$inlined$fsClickThrottle$default$1`
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.ScreenSizeHelper
import com.torveria.duapp.modules.financialstagesdk.utils.extension.loadImageCompat
import events.EventDispatcher as EventBusHelper
import app.router.RouterHelper

class FinanceMarketCommonDialog : FsBaseDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var _binding: DialogFinanceMarketCommonBinding? = null
    private val binding get() = _binding!!
    var popWindowModel: FinancePopWindowModel? = null
    var mPageSource: String? = null

    override fun getThemeResId(): Int {
        return 2131820935
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493221, container, false)
        // missingId always holds the ID of the view being looked up, so the exception below names
        // the first required child that was not found.
        var missingId = R.id.imgCloseBottom
        val imgCloseBottom = ViewBindings.findChildViewById<ImageView>(view, R.id.imgCloseBottom)
        if (imgCloseBottom != null) {
            missingId = R.id.imgCloseCenter
            val imgCloseCenter = ViewBindings.findChildViewById<ImageView>(view, R.id.imgCloseCenter)
            if (imgCloseCenter != null) {
                missingId = R.id.marketCommonDialogButtonView
                val marketCommonDialogButtonView =
                    ViewBindings.findChildViewById<FinanceMarketCommonDialogButtonView>(
                        view,
                        R.id.marketCommonDialogButtonView
                    )
                if (marketCommonDialogButtonView != null) {
                    missingId = R.id.topBg
                    val topBg = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.topBg)
                    if (topBg != null) {
                        return DialogFinanceMarketCommonBinding.bind(view).apply {
                            // The binding getter uses !!, so it throws if read before this
                            // assignment.
                            _binding = this
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindView(view: View?) {
        // With both cancel paths off, back and outside taps do nothing; the dialog closes only
        // through the close icons or a root-view action.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        popWindowModel = arguments?.getParcelable("KEY_FINANCE_POP_WINDOW_MODEL")
        mPageSource = arguments?.getString("KEY_FINANCE_POP_WINDOW_PAGE_SOURCE")
        val layoutParams = binding.topBg.layoutParams as ConstraintLayout.LayoutParams
        val imgW = arguments?.getInt("KEY_IMG_W") ?: 1
        val imgH = arguments?.getInt("KEY_IMG_H") ?: 1
        // The top image keeps the ratio passed in arguments. For example, 750 and 1000 give
        // "750:1000", so the height follows the constrained width.
        layoutParams.dimensionRatio = "$imgW:$imgH"
        binding.topBg.layoutParams = layoutParams
        binding.topBg.loadImageCompat(popWindowModel?.loanDialogImgUrl()) {
            val cornerRadius = DimenUtils.dpToPx(4.0f).toFloat()
            setCorners(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            this
        }
        // Only one close icon is shown. Bottom dialogs use the bottom icon and every other
        // position uses the center one.
        if (isBottomPosition()) {
            binding.imgCloseBottom.visibility = View.VISIBLE
            binding.imgCloseCenter.visibility = View.GONE
        } else {
            binding.imgCloseBottom.visibility = View.GONE
            binding.imgCloseCenter.visibility = View.VISIBLE
        }
        binding.imgCloseBottom.setOnClickListener(throttledClickListener {
            trackCloseClick()
            dismissAllowingStateLoss()
        })
        binding.imgCloseCenter.setOnClickListener(throttledClickListener {
            trackCloseClick()
            dismissAllowingStateLoss()
        })
        view?.setOnClickListener(throttledClickListener {
            trackAppClick(
                popWindowModel?.operationInfo?.operationSpmObject?.get("financeEntrance") as? String ?: "",
                GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject),
                mPageSource ?: ""
            )
            // Only the first action is used. If there is no action or its type matches no branch,
            // the key is "" and the click is tracked but the dialog stays open.
            when (popWindowModel?.operationInfo?.operationInfo?.actionList?.getOrNull(0)?.actionType ?: "") {
                FinanceDialogActionType.ACTION_JUMP_PAGE.type -> {
                    RouterHelper.openUrlWithBundle(
                        context,
                        popWindowModel?.loanDialogRouterUrl(),
                        null
                    )
                    dismissAllowingStateLoss()
                }
                FinanceDialogActionType.ACTION_RELOAD.type -> {
                    // 点击触发操作
                    val eventBus = EventBusHelper.getInstance()
                    // The refresh event is posted before dismissing, so listeners get it while
                    // this dialog is still attached.
                    eventBus.post(FinanceMarketDialogActionRefreshEvent())
                    dismissAllowingStateLoss()
                }
                FinanceDialogActionType.ACTION_CLOSE.type -> {
                    dismissAllowingStateLoss()
                }
            }
        })

        if (isBottomPosition()) {
            // Custom buttons are built only for bottom dialogs that have an actionView. If
            // buttonList is null, the container is left as it is.
            popWindowModel?.operationInfo?.operationInfo?.actionView?.let { actionView ->
                binding.marketCommonDialogButtonView.setOnButtonClickListener(MarketButtonClickListener(this))
                val buttonView = binding.marketCommonDialogButtonView
                val buttonList = actionView.buttonList
                if (buttonList != null) {
                    val buttonContainer = buttonView.binding.buttonContainer
                    if (buttonList.isEmpty()) {
                        buttonContainer.visibility = View.GONE
                    } else {
                        buttonContainer.visibility = View.VISIBLE
                        // Old buttons are cleared first so that binding again does not add
                        // duplicates.
                        buttonContainer.removeAllViews()
                        // An unknown direction lays the buttons out horizontally.
                        buttonContainer.orientation = when (actionView.flexDirection) {
                            FinanceDialogFlexDirection.DIRECTION_ROW.direction -> LinearLayout.HORIZONTAL
                            FinanceDialogFlexDirection.DIRECTION_COLUMN.direction -> LinearLayout.VERTICAL
                            else -> LinearLayout.HORIZONTAL
                        }
                        // 最多展示两个按钮
                        for (button in buttonList.take(2)) {
                            // A null direction is styled and spaced as a row, which matches the
                            // default orientation above.
                            val flexDirection = actionView.flexDirection
                                ?: FinanceDialogFlexDirection.DIRECTION_ROW.direction
                            val textView = ShapeTextView(buttonView.context)
                            textView.text = button.buttonText
                            textView.setHeight(DimenUtils.dpToPx(44))
                            textView.gravity = Gravity.CENTER
                            textView.textSize = 16.0f
                            // Buttons of any other type keep the default ShapeTextView look, with
                            // no background or text colour set.
                            when (button.buttonType) {
                                FinanceDialogButtonType.TYPE_MAIN.type -> {
                                    textView.setBackgroundResource(2131231277)
                                    textView.setTextColor(ContextCompat.getColor(buttonView.context, 2131100482))
                                }
                                FinanceDialogButtonType.TYPE_BASIC.type -> {
                                    if (flexDirection == FinanceDialogFlexDirection.DIRECTION_COLUMN.direction) {
                                        textView.setTextColor(ContextCompat.getColor(buttonView.context, 2131100328))
                                        // Column basic buttons only change the text colour and
                                        // apply the shape with its current attributes.
                                        textView.shapeViewHelper.applyShape()
                                    } else {
                                        textView.setTextColor(ContextCompat.getColor(buttonView.context, 2131100218))
                                        val shapeViewHelper = textView.shapeViewHelper
                                        shapeViewHelper.attributes.cornerRadius = DimenUtils.dpToPx(2).toFloat()
                                        shapeViewHelper.attributes.strokeWidth = DimenUtils.dpToPx(0.5f)
                                        shapeViewHelper.setSolidColor(
                                            ContextCompat.getColor(buttonView.context, 2131100482)
                                        )
                                        shapeViewHelper.setStrokeColor(
                                            ContextCompat.getColor(buttonView.context, 2131100336)
                                        )
                                        shapeViewHelper.applyShape()
                                    }
                                }
                            }
                            val rowDirection = FinanceDialogFlexDirection.DIRECTION_ROW
                            val params = if (flexDirection == rowDirection.direction) {
                                // With width 0 and weight 1, the buttons in a row split the width
                                // equally.
                                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
                            } else {
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            }
                            val margin = DimenUtils.dpToPx(8)
                            // The 8 dp gap goes before every button after the first: on the left
                            // in a row, on the top in a column.
                            if (flexDirection == rowDirection.direction) {
                                if (buttonList.indexOf(button) != 0) {
                                    params.leftMargin = margin
                                }
                            } else if (buttonList.indexOf(button) != 0) {
                                params.topMargin = margin
                            }
                            textView.layoutParams = params
                            textView.setOnClickListener(
                                `FinanceMarketCommonDialogButtonView$addButton$$inlined$fsClickThrottle$default$1`(
                                    buttonView,
                                    button
                                )
                            )
                            buttonContainer.addView(textView)
                        }
                    }
                }
            }
        }
    }

    private fun throttledClickListener(action: () -> Unit): View.OnClickListener {
        return object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                // 500ms 内的重复点击忽略
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                action()
            }
        }
    }

    private fun isBottomPosition(): Boolean {
        return (popWindowModel?.operationInfo?.operationInfo?.position
            ?: "") == FinanceDialogPositionType.POSITION_BOTTOM.type
    }

    override fun applyWindowLayout() {
        super.applyWindowLayout()
        // Without an activity, only the base layout from super is applied.
        val activity = activity ?: return
        // Bottom-positioned dialogs sit at the screen bottom and all others are centered.
        val gravity = if (isBottomPosition()) {
            Gravity.BOTTOM
        } else {
            Gravity.CENTER
        }
        dialog?.window?.apply {
            val attributeParams = attributes
            attributeParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Full width is the default. It is replaced only on a large screen that is also a
            // tablet or a foldable.
            attributeParams.width = WindowManager.LayoutParams.MATCH_PARENT
            //大屏设备特化：平板或折叠屏使用大屏尺寸的宽度
            if (ScreenSizeHelper.isLargeScreen(activity)) {
                if (FoldDisplayUtils.isTabletActivity(activity) || FoldDisplayUtils.isFoldableScreen(activity)) {
                    attributeParams.width =
                        ScreenSizeHelper.getLargeScreenSize(requireActivity()).width
                }
            }
            attributeParams.gravity = gravity
            // The attributes are assigned back so the window picks up the changed params.
            attributes = attributeParams
        }
    }

    override fun onResume() {
        super.onResume()
        // Exposure is tracked on every resume, so coming back from a page opened by the router
        // counts again.
        trackPageExposure()
    }

    private fun trackPageExposure() {
        // The page view takes the page source first, while the click methods take it last.
        FinanceSensorPointMethod.trackAppPageview_3485(
            mPageSource ?: "",
            popWindowModel?.operationInfo?.operationSpmObject?.get("financeEntrance") as? String ?: "",
            GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject)
        )
    }

    private fun trackCloseClick() {
        // Close clicks send the 3485 page's block 8077 event, while root-view clicks send its page click.
        FinanceSensorPointMethod.trackAppClick_3485_8077(
            popWindowModel?.operationInfo?.operationSpmObject?.get("financeEntrance") as? String ?: "",
            GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject),
            mPageSource ?: ""
        )
    }

    private fun trackAppClick(
        financeEntrance: String,
        path: String,
        pageSource: String
    ) {
        FinanceSensorPointMethod.trackAppClick_3485(
            "",
            financeEntrance,
            path,
            pageSource
        )
    }
}
