/*
 * Shows one address row in a confirm-order address picker list and sends taps on it to an
 * AddressActionListener. createViewBinding inflates the row and stores its child views in
 * `binding`. update then fills them from an AlAddressWidgetModel: the name, the phone (decrypted
 * when plain text is on), the first top tag, an address line built from spans with tag badges and
 * an arrow, a bottom tip, the hide-logistics switch and the selection checkbox. Exposures and
 * clicks are reported through AddressTrackHelper, together with the JSON label list from
 * getLabelInfoList. createViewBinding must run before update, because update reads the lateinit
 * binding.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.views.scene

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.address.AddressActionListener
import snapshot.toBitmap
import app.display.ScreenUtils
import app.host.HostConfig
import app.span2.AlignedImageSpan
import tracking.AddressTrackHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.groupPosition
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.widget.ShSwitchView
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewHelper
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressListItemConfirmOrderSceneBinding
import com.torveria.duapp.modules.du_mall_address.helper.AddressFormatHelper
import com.torveria.duapp.modules.du_mall_address.helper.AddressSubsidyRebindingHelper
import com.torveria.duapp.modules.du_mall_address.list_picker.model.AlAddressWidgetModel
import com.torveria.model.AddressActionModel
import com.torveria.duapp.modules.du_mall_address.list_picker.views.AlConfirmOrderAddressTagView
import com.torveria.duapp.modules.du_mall_common.extension.appendClickSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import com.torveria.duapp.modules.du_mall_common.extension.appendSpacingSpan
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.doOnAttached
import com.torveria.duapp.modules.du_mall_common.utils.AesCipherUtils
import com.torveria.duapp.modules.du_mall_common.utils.TextViewUtils
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView

/**
 * The row belongs to a fragment. The listener receives the select, edit and plain-text-toggle
 * requests that this row produces.
 */
class AlConfirmOrderItemView(
        context: Context,
        fragment: Fragment,
        val listener: AddressActionListener,
) : AlBaseSceneItemView(context, fragment) {

    /**
     * Assigned only inside createViewBinding, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutAddressListItemConfirmOrderSceneBinding


    init {
        // Observation starts only once the view is attached, and it is tied to the fragment's view
        // lifecycle owner rather than to the fragment itself.
        doOnAttached {
            viewModel.busEvents.observe(fragment.viewLifecycleOwner, AddressWidgetObserver(this))
        }
    }

    /**
     * Each tag becomes a single-key object, and a null text becomes "". For example, tags "Home"
     * and null give [{"label_title":"Home"},{"label_title":""}]. With no data or no tags the
     * result is "[]".
     */
    fun getLabelInfoList(): String {
        val tags = mutableListOf<Map<String, String>>()
        data?.data?.let { addressModel ->
            addressModel.tags?.forEach {
                tags.add(mapOf("label_title" to (it.text ?: "")))
            }
        }
        return GsonHelper.toJson(tags)
    }

    /**
     * The event text gets a suffix only when hideLogistics has text: "/1_X" when the switch is
     * selected, "/0_X" otherwise. The reported position is groupPosition plus one, so the first
     * row reports 1.
     */
    override fun onExposure() {
        data?.data?.let { addressModel ->
            var text = ""
            if (!addressModel.hideLogistics?.text.isNullOrEmpty()) {
                val prefix = if (addressModel.hideLogistics?.selected == true) {
                    "1_"
                } else {
                    "0_"
                }
                text = "/" + prefix + (addressModel.hideLogistics?.text ?: "")
            }
            AddressTrackHelper.track(addressModel.userAddressId, AddressFormatHelper.buildFullAddress(addressModel),
                groupPosition + 1, viewModel.pageParams.pageTitle ?: "", "编辑$text", addressModel.isDefault,
                getLabelInfoList(), viewModel.pageParams.referrerSource, viewModel.pageParams.sensorPageType, viewModel.pageParams.subOrderNo ?: "")
        }
    }

    /**
     * Each required child is looked up in a fixed order, and the lookup stops at the first one
     * that is missing. missingId then still holds that child's id, so the exception below names
     * exactly the view that was not found. The view is inflated with attachToRoot false whatever
     * the arguments say, and is never added to container here.
     */
    override fun createViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean,
    ): ViewBinding? {
        val view = inflater.inflate(2131493712, container, false)
        // Throws ClassCastException if the layout's root is not a ShapeConstraintLayout.
        val layout = view as ShapeConstraintLayout
        // id of the child view that is looked up at the moment, reported if it is missing
        var missingId = R.id.groupSuprise
        run {
            val groupSuprise = ViewBindings.findChildViewById<Group>(view, R.id.groupSuprise) ?: return@run
            missingId = R.id.ivPhoneEye
            val ivPhoneEye = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivPhoneEye) ?: return@run
            missingId = R.id.mallCheckBoxView
            val mallCheckBoxView = ViewBindings.findChildViewById<MallCheckBoxView>(view, R.id.mallCheckBoxView) ?: return@run
            missingId = R.id.surpriseSwitch
            val surpriseSwitch = ViewBindings.findChildViewById<ShSwitchView>(view, R.id.surpriseSwitch) ?: return@run
            missingId = R.id.tvAddress
            val tvAddress = ViewBindings.findChildViewById<TextView>(view, R.id.tvAddress) ?: return@run
            missingId = R.id.tvAddressTip
            val tvAddressTip = ViewBindings.findChildViewById<TextView>(view, R.id.tvAddressTip) ?: return@run
            missingId = R.id.tvName
            val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName) ?: return@run
            missingId = R.id.tvPhone
            val tvPhone = ViewBindings.findChildViewById<TextView>(view, R.id.tvPhone) ?: return@run
            missingId = R.id.tvSurpriseText
            val tvSurpriseText = ViewBindings.findChildViewById<TextView>(view, R.id.tvSurpriseText) ?: return@run
            missingId = R.id.tvTag
            val tvTag = ViewBindings.findChildViewById<ShapeTextView>(view, R.id.tvTag) ?: return@run
            binding = LayoutAddressListItemConfirmOrderSceneBinding(layout, layout, groupSuprise, ivPhoneEye,
                    mallCheckBoxView, surpriseSwitch, tvAddress, tvAddressTip, tvName, tvPhone, tvSurpriseText, tvTag)
            // Only a complete lookup reaches this return. Every return@run above skips it and
            // falls through to the throw.
            return binding
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


    override fun update(model: AlAddressWidgetModel) {
        val wrapperModel = model as AlAddressWidgetModel
        super.update(model)
        val addressModel = wrapperModel.data
        binding.tvName.text = addressModel.name ?: ""
        binding.tvName.isEnabled = addressModel.canSelect
        TextViewUtils.markTransForbid(binding.tvName)
        // With plain text on, the decrypted encryptMobile is shown, and the plain mobile field is
        // the fallback if decryption gives null. With plain text off, the mobile field is shown as
        // it is, and null becomes "".
        val mobile = if (addressModel.showPlainTextMobile) {
            AesCipherUtils.decryptString(addressModel.encryptMobile) ?: addressModel.mobile.orEmpty()
        } else {
            addressModel.mobile.orEmpty()
        }
        binding.tvPhone.text = mobile
        binding.tvPhone.isEnabled = addressModel.canSelect
        // The typeface is set on the paint directly: bold for selectable rows, regular otherwise.
        binding.tvPhone.paint.typeface = if (addressModel.canSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.ivPhoneEye.isVisible = wrapperModel.showPlainTextPhoneIcon
        // The eye icon is set up only when it is visible. Its image depends on
        // showPlainTextMobile, and a tap tracks the click and then asks the listener to toggle
        // plain text for this model.
        if (wrapperModel.showPlainTextPhoneIcon) {
            ViewTouchUtils.setTouchAreaVisible(50, binding.ivPhoneEye, true)
            val options = binding.ivPhoneEye.loadUrl(
                    if (addressModel.showPlainTextMobile) {
                        HostConfig.getHost("cdn") + "/node-common/af12b974-1dc3-4938-6a73-971480691841.webp"
                    } else {
                        HostConfig.getHost("cdn") + "/node-common/43dd35ee-d50f-94d5-c6cd-270e22123496.webp"
                    }
            )
            options.autoPlay = true
            options.bindView()
            // Rows that cannot be selected show the icon at half opacity, but it stays clickable.
            binding.ivPhoneEye.alpha = if (addressModel.canSelect) 1f else 0.5f
            binding.ivPhoneEye.setClickListener {
                val s = getStringRes(2131756121)
                trackClick(s, getLabelInfoList())
                listener.onPlainTextToggle(wrapperModel)
            }
        }

        // 收货地址标签处理
        val text = addressModel.topTags?.firstOrNull()?.text
        // Only the first top tag is shown. A null or empty text hides the tag view.
        binding.tvTag.isVisible = !text.isNullOrEmpty()
        binding.tvTag.text = text

        // The address line is assembled in this order: one image span per tag followed by 4dp
        // spacing, the full address, spacing, a space, a placeholder word drawn as the arrow, and
        // trailing spacing.
        val builder = SpannableStringBuilder()
        // The plain address is set here so it can be read back and appended at 208.
        // LinkMovementMethod is needed for the click spans below to receive taps.
        binding.tvAddress.text = AddressFormatHelper.buildFullAddress(addressModel)
        binding.tvAddress.movementMethod = LinkMovementMethod.getInstance()
        TextViewUtils.markTransForbid(binding.tvAddress)
        addressModel.tags?.let { tagModels ->
            tagModels.forEach {
                // Tags with style 2 get teal text and a translucent teal stroke. Every other style
                // uses the dark text and grey stroke defaults below.
                val textColor = if (it.style == 2) Color.parseColor("#01c2c3") else null
                val strokeColor = if (it.style == 2) Color.parseColor("#4D01C2C3") else null
                val tx = AlConfirmOrderAddressTagView(context).apply {
                    DslViewHelper.setMargins(ScreenUtils.dp(3), this)
                    DslViewHelper.setPaddings(ScreenUtils.dp(1f), this)
                    setTextColor(textColor ?: Color.parseColor("#14151A"))
                    setTextSize(10f)
                    gravity = Gravity.CENTER
                    val helper = shapeViewHelper
                    helper.attributes.cornerRadius = ScreenUtils.dp(1f).toFloat()
                    helper.attributes.strokeWidth = ScreenUtils.dp(0.5f).toFloat()
                    helper.setNormalStrokeColor(strokeColor ?: Color.parseColor("#e6e6eb"))
                    helper.setNormalBackgroundColor(Color.parseColor("#ffffff"))
                    helper.applyBackground()
                    this.text = it.text
                }
                val bottomPadding = ScreenUtils.dp(1f)
                // The tag view is wrapped in a container with 1dp bottom padding and rendered to a
                // bitmap. The drawable's bounds use the container's measured size read after
                // rendering, so the drawable matches the bitmap.
                val tagContainer = FrameLayout(tx.context)
                tagContainer.setPadding(tagContainer.paddingLeft, tagContainer.paddingTop, tagContainer.paddingRight, bottomPadding)
                tagContainer.addView(tx)
                val tagDrawable: Drawable = BitmapDrawable(tx.resources, tagContainer.toBitmap())
                tagDrawable.setBounds(0, 0, tagContainer.measuredWidth, tagContainer.measuredHeight)
                builder.appendDrawableSpan(drawable = tagDrawable)
                builder.appendSpacingSpan(ScreenUtils.dp(4))
            }
        }

        builder.append(binding.tvAddress.text)
        builder.appendSpacingSpan(ScreenUtils.dp(4f))
        val arrowView = ImageView(context)
        arrowView.background = ContextCompat.getDrawable(arrowView.context, 2131231732)
        // Like the tags, the arrow is a view rendered to a bitmap, sized by its measured width and
        // height.
        val arrow: Drawable = BitmapDrawable(resources, arrowView.toBitmap())
        arrow.setBounds(0, 0, arrowView.measuredWidth, arrowView.measuredHeight)
        val span = AlignedImageSpan(arrow, 0, 0, 0, ScreenUtils.dp(-0.8f), 2 or 4 or 8)
        builder.append(" ")
        val start = builder.length
        // The span covers the placeholder word, so the arrow image is drawn in place of its text.
        builder.append("image")
        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val spanStart = builder.getSpanStart(span)
        val spanEnd = builder.getSpanEnd(span)
        // The row-click span covers 0 to spanStart-2, and the edit-click span covers spanStart-2
        // to spanEnd, so the two characters before the arrow belong to the edit area. For example,
        // spanStart 20 and spanEnd 25 give a row click over 0..18 and an edit click over 18..25.
        // coerceAtLeast keeps both ranges from starting below 0.
        if (spanStart > 0 && spanEnd > 0) {
            builder.setSpan(
                    AddressWidgetClickableSpan(this),
                    0,
                    (spanStart - 2).coerceAtLeast(0),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // The edit click is tracked even when data is null, but onEditClick is called only
            // when data is set.
            builder.appendClickSpan((spanStart - 2).coerceAtLeast(0), spanEnd) {
                val s = getStringRes(2131756125)
                trackClick(s, getLabelInfoList())
                data?.let {
                    groupPosition
                    listener.onEditClick(it)
                }
            }
        }
        builder.appendSpacingSpan(ScreenUtils.dp(4f))
        binding.tvAddress.text = builder

        // The tip view is hidden when bottomText is null or empty.
        binding.tvAddressTip.text = addressModel.bottomText ?: ""
        binding.tvAddressTip.isVisible = !addressModel.bottomText.isNullOrEmpty()
        // The visibility flag passed here is the same condition that shows groupSuprise at 252, so
        // the switch's extra 16dp touch area follows the group.
        ViewTouchUtils.setTouchAreaVisible(ScreenUtils.dp(16f), binding.surpriseSwitch, !addressModel.hideLogistics?.text.isNullOrEmpty())
        binding.surpriseSwitch.setOn(addressModel.hideLogistics?.selected == true, false)
        // The tint is chosen from isOn as read back after setOn: teal when on, grey when off.
        binding.surpriseSwitch.setTintColor(
                if (binding.surpriseSwitch.isOn) {
                    Color.parseColor("#01c2c3")
                } else {
                    Color.parseColor("#e6e6eb")
                }
        )
        binding.surpriseSwitch.setOnTouchListener(SurpriseSwitchTouchListener(addressModel, this, wrapperModel))
        binding.tvSurpriseText.text = addressModel.hideLogistics?.text
        binding.groupSuprise.isVisible = !addressModel.hideLogistics?.text.isNullOrEmpty()
        binding.mallCheckBoxView.isChecked = addressModel.selected
        val checkBox = binding.mallCheckBoxView
        // The fixed color is read before fixed-color mode is changed and written back unchanged
        // afterwards. Fixed-color mode is on only for rows that cannot be selected, and
        // refreshDrawableState redraws the box.
        val fixedColor = checkBox.getFixedColorRes()
        checkBox.setFixedColorMode(addressModel.canSelect.not())
        checkBox.setFixedColorRes(fixedColor)
        checkBox.refreshDrawableState()
        ViewTouchUtils.expandTouchArea(ScreenUtils.dp(16f), binding.mallCheckBoxView)
        binding.itemLayout.setClickListener {
            // Clicks on rows with canSelect false do nothing.
            if (addressModel.canSelect) {
                val adapter = this
                val itemModel = wrapperModel
                // An answer without an action gets the model's default one (ADDRESS: pick the address).
                val action = itemModel.data.action ?: AddressActionModel()
                val dialogInfo = action.dialogTips
                // Unknown action types select the address the same way as "ADDRESS", but they
                // leave viewModel.pageKey unchanged.
                when (action.actionType) {
                    "ADDRESS" -> {
                        // Only the "ADDRESS" action stores the action's scene as the page key
                        // before selecting the address.
                        adapter.viewModel.pageKey = action.scene
                        adapter.groupPosition
                        adapter.listener.onSelectClick(itemModel)
                    }

                    "DIALOG" -> {
                        // "DIALOG" shows the subsidy dialog with the action's dialogTips instead
                        // of selecting the address here.
                        AddressSubsidyRebindingHelper().showSubsidyDialog(
                                adapter.context,
                                adapter.listener,
                                adapter.viewModel,
                                itemModel,
                                dialogInfo
                        )
                    }

                    "REBINDING" -> {
                        val helper = AddressSubsidyRebindingHelper()
                        // "REBINDING" passes null as the second argument and hands over the
                        // action's govSubsidyRebindingInfo.
                        helper.subsidyRebinding(
                                adapter.context,
                                null,
                                adapter.listener,
                                adapter.viewModel,
                                itemModel,
                                action.govSubsidyRebindingInfo
                        )
                    }

                    else -> {
                        adapter.groupPosition
                        adapter.listener.onSelectClick(itemModel)
                    }
                }

            }
        }
        // Long clicks are set up on every row, including rows that cannot be selected.
        binding.itemLayout.setOnLongClickListener(ConfirmOrderAddressLongClick(this, addressModel))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
