/*
 * Shows a server-configured popup with optional main and assist buttons and a close icon; the
 * popup is either an image or a title-and-text notice. Callers set dialogModel and the two action
 * callbacks, then call showPopupIfNeeded, which adds the fragment only when no other dialog is
 * showing and reports an exposure event. The layout is inflated in onCreateView and filled in
 * onViewCreated. A countdown can hold the main button disabled, and it is cancelled with the
 * binding when the view is destroyed.
 */
package com.torveria.duapp.libs.seller_common.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.libs.seller_common.databinding.DialogCommonLayoutBinding
import com.torveria.duapp.libs.seller_common.model.CommonDialogModel
import account.AccountService
import analytics.SensorsReporter
import app.display.ScreenUtils

class CommonDialogFragment : DialogFragment() {

	@JvmField
	var binding: DialogCommonLayoutBinding? = null
	@JvmField
	var dialogModel: CommonDialogModel? = null

	/**
	 * 区分主按钮跟辅助按钮
	 */
	@JvmField var onMainButtonAction: ((String?, String?) -> Unit)? = null
	@JvmField var onAssistAction: ((String?, String?) -> Unit)? = null

	/**
	 * Set only when forceRead is 1; cleared in onDestroyView so no countdown outlives the view.
	 */
	var forceReadTimer: CountDownTimer? = null
	/**
	 * Read on first access; null when the account's user info is not a UsersModel, in which case
	 * reports send merchant id 0.
	 */
	val userInfo: UsersModel? by lazy { AccountService.getInstance().userInfo as? UsersModel }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onStart() {
		super.onStart()
		dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Without a model nothing is filled in and no click listeners are set.
		val model = dialogModel ?: return
		val bind = binding!!
		// A PIC model with an empty styleUrl matches neither branch, so the layout's default
		// visibility is kept.
		if (model.styleType == "PIC" && !model.styleUrl.isNullOrEmpty()) {
			// 图片样式
			bind.ivImage.visibility = View.VISIBLE
			bind.ivImage.loadUrl(model.styleUrl)?.also {
				it.size = ImageSize(ScreenUtils.dpToPx(270f), 0)
				it.roundAsCircle = false
				it.scaleType = DuScaleType.CENTER_CROP
				it.setCorners(ScreenUtils.dpToPx(8f).toFloat(), ScreenUtils.dpToPx(8f).toFloat(), 0f, 0f)
			}?.bindView()
			bind.contentLayout.visibility = View.GONE
		} else if (model.styleType == "NOTICE") {
			// 通知样式
			bind.ivImage.visibility = View.GONE
			bind.contentLayout.visibility = View.VISIBLE
			bind.title.text = model.reachConfigExtendDto?.title
			bind.content.text = model.reachConfigExtendDto?.content
		}
		// The main button is shown only when mainBtnText is non-empty, but its click listener is
		// attached below either way.
		if (!model.reachConfigExtendDto?.mainBtnText.isNullOrEmpty()) {
			bind.btnConfirm.visibility = View.VISIBLE
			// Example: with forceReadDuration 5, the label gets a (5s) suffix, the text turns
			// translucent white and a 5000 ms timer starts. A null duration gives 0s and a 0 ms
			// timer.
			if (model.forceRead == 1) {
				val forceReadDuration = model.forceReadDuration ?: 0
				bind.btnConfirm.isEnabled = false
				bind.btnConfirm.text = "${model.reachConfigExtendDto?.mainBtnText}" + "（${forceReadDuration}s）"
				bind.btnConfirm.setTextColor(Color.parseColor("#99FFFFFF"))
				// Nothing in this file sets isEnabled back to true, so re-enabling the button is
				// left to the timer.
				forceReadTimer = CountdownButtonTimer(this, model.reachConfigExtendDto?.mainBtnText, forceReadDuration * 1000L)
				forceReadTimer?.start()
			} else {
				bind.btnConfirm.text = "${model.reachConfigExtendDto?.mainBtnText}"
			}
		}
		if (!model.reachConfigExtendDto?.assistBtnText.isNullOrEmpty()) {
			bind.btnCancel.text = model.reachConfigExtendDto?.assistBtnText
			bind.btnCancel.visibility = View.VISIBLE
		}
        // Listeners are attached whether or not the buttons were made visible.
        bind.btnConfirm.setOnClickListener(MainButtonClickListener(this, model))
        bind.btnCancel.setOnClickListener(ClickHandler(0, model, this))
        bind.ivClose.setOnClickListener(CloseButtonListener(this, model))
	}

    override fun onResume() {
        super.onResume()
    }

	override fun onDestroyView() {
		super.onDestroyView()
		forceReadTimer?.cancel()
		forceReadTimer = null
		// After this line the binding stays null until the next onCreateView, which
		// onViewCreated's binding!! depends on.
		binding = null
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = DialogCommonLayoutBinding.inflate(inflater, container, false)
		// Touches outside the window do not dismiss the popup.
		dialog?.setCanceledOnTouchOutside(false);
		return binding?.root
	}


	fun showPopupIfNeeded(activity: FragmentActivity, tag: String?) {
		// Without reachConfigExtendDto nothing is shown or reported.
		if (dialogModel?.reachConfigExtendDto == null) {
			return
		}
		val fragmentManager = activity.supportFragmentManager
		val fragments = fragmentManager.fragments
		// Only DialogFragments in this activity's own fragment manager whose dialog is currently
		// showing block this popup.
		for (fragment in fragments) {
			if (fragment is DialogFragment) {
				if (fragment.dialog?.isShowing == true) {
					// 有dialog正在显示
					return
				}
			}
		}
		// commitAllowingStateLoss lets the add run even after the activity has saved its state;
		// the tag defaults to queryPop.
		fragmentManager.beginTransaction().add(this, tag ?: "queryPop").commitAllowingStateLoss()
		// The exposure event is sent as soon as the commit is scheduled, before the dialog is
		// actually on screen.
		SensorsReporter.reportEvent(
			"trade_merc_app_exposure", "3759", "9716", hashMapOf(
				"popup_name" to (dialogModel?.reachConfigExtendDto?.title ?: ""),
				"merchant_id" to (userInfo?.merchantId?.toString() ?: "0")
			)
		)
	}
}
