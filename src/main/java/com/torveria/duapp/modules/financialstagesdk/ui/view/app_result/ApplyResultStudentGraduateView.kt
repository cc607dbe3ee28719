/*
 * Shows a graduate year and month, lets the user pick one from a year-month picker and saves it.
 * setDataToView starts an account graduate query. setTvGraduateTime builds the picker range, shows
 * any saved date and opens the lazily built picker on tap, while setTitle and setBtnConfirm fill
 * the heading and the submit button. Picker choices flow through GraduateDatePickerListener into
 * the year and month fields. The confirm button formats them as yyyyMM for accountGraduateSave,
 * and SaveGraduateCallback then locks the date row. Companion lambdas send click and exposure
 * events tagged with the shared view model's finance_entrance.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melnetec.seller.R
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsApplyResultStudentGraduateViewBinding
import com.torveria.duapp.modules.financialstagesdk.model.ContentListItemModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceAccountGraduateSaveResModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceStudentZoneQueryResModel
import com.torveria.duapp.modules.financialstagesdk.model.picker.FinanceDateMonthModel
import com.torveria.duapp.modules.financialstagesdk.model.picker.FinanceDateYearModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.home.base.BaseCustomView
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyResultViewModel
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings
import app.span.SpannableTextBuilder
import java.util.Calendar

/**
 * The generic type fixes the model that setDataToView receives; the layout comes from
 * inflateBinding.
 */
class ApplyResultStudentGraduateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView<FinanceStudentZoneQueryResModel>(context, attrs, defStyleAttr) {

    // Walk the context chain up to the hosting activity and share its view model.
    private val viewModel: ApplyResultViewModel by run {
        // The walk runs as soon as the view is constructed, because run is evaluated eagerly and
        // only the Lazy returned by viewModels defers creating the model; a context chain with no
        // AppCompatActivity makes checkNotNull throw IllegalStateException during construction.
        var current: Context = context
        var activity: AppCompatActivity? = null
        while (current is ContextWrapper) {
            if (current is AppCompatActivity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        checkNotNull(activity).viewModels<ApplyResultViewModel>()
    }
    /**
     * Set by inflateBinding; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFsApplyResultStudentGraduateViewBinding

    /**
     * Chosen year and month, with month in 1–12. Both stay null until a saved graduate time is
     * shown or the picker reports a selection, and the confirm button sends nothing while either
     * is null.
     */
    private var year: Int? = null
    private var month: Int? = null

    /**
     * Handler for the picker's cancel button: it records the button label and closes the picker
     * without submitting, so year and month keep their previous values.
     */
    class GraduateYearClickListener(
        private val view: ApplyResultStudentGraduateView,
        private val button: Button
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            // Ignore clicks within 500 ms of the previous one.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
            // The timestamp is updated only for accepted clicks, so a rapid series is measured
            // from the last accepted one.
            lastClickTime = SystemClock.elapsedRealtime()
            // A null button text is tracked as an empty label.
            view.trackPickerEvent(button.text?.toString() ?: "")
            view.yearMonthPickerView.dismiss()
        }
    }

    /**
     * Handler for the submit button, with the same 500 ms debounce; the selection is submitted
     * before dismiss is called.
     */
    class GraduateMonthClickListener(
        private val view: ApplyResultStudentGraduateView,
        private val button: Button,
    ) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
            lastClickTime = SystemClock.elapsedRealtime()
            view.trackPickerEvent(button.text?.toString() ?: "")
            view.yearMonthPickerView.submitSelection()
            view.yearMonthPickerView.dismiss()
        }
    }

    private class GraduateDatePickerListener(
        private val view: ApplyResultStudentGraduateView,
    ) : FsOptionsPickerView.OnOptionsSelectListener {
        /**
         * options1 indexes yearList and also picks the row in monthList, and options2 indexes
         * within that row; with a March 2025 start, (0, 0) gives 2025 and 3. An index outside
         * either list returns without changing anything.
         */
        override fun onOptionsSelect(options1: Int, options2: Int) {
            val year = view.yearList.getOrNull(options1)?.year ?: return
            val month = view.monthList.getOrNull(options1)?.getOrNull(options2)?.month ?: return
            view.setSelectedDate(year, month)
            // Confirm becomes usable only after a valid year and month have been stored.
            view.binding.btnConfirm.isEnabled = true
        }
    }

    private class SaveGraduateCallback(
        activity: Activity,
        private val view: ApplyResultStudentGraduateView
    ) : DialogLoadingCallback<FinanceAccountGraduateSaveResModel>(
        activity,
        false,
    ) {
        /**
         * super runs first. Then the message is toasted, with an empty string when data or msg is
         * null, and the arrow icon and tap handler are removed from the date row. The confirm
         * button is hidden, leaving the date read-only.
         */
        override fun onSuccess(data: FinanceAccountGraduateSaveResModel?) {
            super.onSuccess(data)
            ToastUtils.showToast(data?.msg ?: "")

            view.binding.tvGraduateTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            view.binding.tvGraduateTime.setOnClickListener(null)
            view.binding.btnConfirm.visibility = View.GONE
            view.binding.tvSelectLabelName.text =
                ResourceStrings.getString(2131755548)
        }
    }

    /**
     * Built on first access: a date row tap, the setPickerData call or the isShowing check in
     * trackAndHidePicker. All style values are resource colors and sizes applied before build.
     */
    private val yearMonthPickerView: FsOptionsPickerView<Any> by lazy {
        // The custom layout's cancel and submit buttons get GraduateYearClickListener and
        // GraduateMonthClickListener from the picker's build (graduatePicker).
        FsOptionsPickerView.OptionsPickerBuilder(
            context,
            GraduateDatePickerListener(this),
        ).apply {
            layoutId = 2131493463
            graduatePicker = GraduateViewHolder(this@ApplyResultStudentGraduateView)
            submitTextSize = 16
            submitColor = ContextCompat.getColor(context, 2131100387)
            cancelColor = ContextCompat.getColor(context, 2131100270)
            textColorCenter = ContextCompat.getColor(context, 2131100270)
            wheelTextSize = 16
            textColorOut = ContextCompat.getColor(context, 2131100336)
            backgroundColor = ContextCompat.getColor(context, 2131100423)
            topBarColor = ContextCompat.getColor(context, 2131100423)
            lineSpacing = 2f
            dividerColor = ContextCompat.getColor(context, 2131100309)
        }.build<Any>()
    }
    /**
     * Parallel lists filled by setTvGraduateTime: monthList[i] holds the selectable months of
     * yearList[i], and both are handed to the picker.
     */
    @JvmField internal val yearList = ArrayList<FinanceDateYearModel>()
    @JvmField internal val monthList = ArrayList<ArrayList<FinanceDateMonthModel>>()


    /**
     * attachToRoot is ignored and false is always passed to inflate; the result is also kept in
     * the binding field.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ) = LayoutFsApplyResultStudentGraduateViewBinding.inflate(inflater, viewGroup, false)
        .also { binding = it }

    /**
     * Picker exposure event; an unset finance_entrance is sent as an empty string.
     */
    fun trackPickerOpen() {
        FinanceSensorPointMethod.trackWalletCreditStepExposure_249_8639(viewModel.finance_entrance ?: "")
    }

    /**
     * Example: 2027 and 6 show 2027, the first resource suffix, 6 and the second suffix; the month
     * is not zero-padded here, unlike the yyyyMM value sent on confirm.
     */
    fun setSelectedDate(dateYear: Int, dateMonth: Int) {
        year = dateYear
        month = dateMonth
        binding.tvGraduateTime.text = String.format(
            "%d${ResourceStrings.getString(2131757237)}%d${ResourceStrings.getString(2131757235)}",
            dateYear,
            dateMonth,
        )
    }

    /**
     * The data argument is not read; instead a fresh account graduate query is started with a
     * callback built on the context and this view, with withoutToast applied to it.
     */
    override fun setDataToView(data: FinanceStudentZoneQueryResModel) {
        FinancialStageFacade.accountGraduateQuery(
            StudentGraduateCallback(
                context,
                this,
            ).withoutToast()
        )
    }

    /**
     * Needs the binding to exist. It fills the picker data, shows the saved date or a placeholder
     * and wires the date row tap.
     */
    fun setTvGraduateTime(data: FinanceStudentZoneQueryResModel) {
        val nowCalendar = Calendar.getInstance().apply {
            // A server-provided nowDate takes precedence over the device clock; Calendar still
            // uses the device's default time zone to split it into year and month.
            timeInMillis = data.nowDate ?: System.currentTimeMillis()
        }
        val (currentYear, currentMonth) =
            Pair(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH) + 1)

        // Selectable range: from the current month up to the same month ten years later.
        for (year in currentYear..currentYear + 10) {
            val months = ArrayList<FinanceDateMonthModel>()
            yearList.add(FinanceDateYearModel(year))
            // Example: now is March 2025 gives 2025 with months 3–12, 2026 to 2034 with 1–12 and
            // 2035 with 1–3, eleven year entries in all.
            for (month in (if (year == currentYear) currentMonth else 1)..(if (year == currentYear + 10) currentMonth else 12)) {
                months.add(FinanceDateMonthModel(month))
            }
            monthList.add(months)
        }
        yearMonthPickerView.setPickerData(monthList, yearList)

        // A saved graduate time is shown and enables confirm even when it falls outside the picker
        // range.
        data.graduateTime?.let {
            val graduateCalendar = Calendar.getInstance().apply { timeInMillis = it }
            val (graduateDateYear, graduateDateMonth) =
                Pair(graduateCalendar.get(Calendar.YEAR), graduateCalendar.get(Calendar.MONTH) + 1)
            setSelectedDate(
                graduateDateYear,
                graduateDateMonth
            )

            binding.btnConfirm.isEnabled = true

            // A yearIndex of -1 makes getOrNull return null, and a month missing from that year's
            // row gives -1; in either case the wheels keep their default position.
            val yearIndex = yearList.indexOfFirst { it.year == graduateDateYear }
            val monthIndex = monthList
                .getOrNull(yearIndex)
                ?.indexOfFirst { it.month == graduateDateMonth }
            if (yearIndex != -1 && monthIndex != -1 && monthIndex != null) {
                yearMonthPickerView.selectedOption1 = yearIndex
                yearMonthPickerView.selectedOption2 = monthIndex
                yearMonthPickerView.syncWheels()
            }
        } ?: run {
            // With no saved time a placeholder is shown and year and month stay null, so confirm
            // sends nothing until the picker is used.
            binding.tvGraduateTime
                .text = ResourceStrings.getString(2131757241)
        }

        // The arrow icon is shown unless hasComplete is true; null and false both count as not
        // complete.
        val icon = if (data.hasComplete == true) null else ContextCompat
            .getDrawable(
                context, 2131558466
            )

        binding.tvGraduateTime.setCompoundDrawablesWithIntrinsicBounds(
            null, null, icon, null
        )

        binding.tvGraduateTime.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                lastClickTime = SystemClock.elapsedRealtime()
                // hasComplete is checked after the debounce, so a completed record swallows the
                // tap without sending any event.
                if (data.hasComplete == true) {
                    return
                }
                // The click event is sent before the picker exposure and before the picker is
                // shown.
                trackEvent("date")

                trackPickerOpen()
                yearMonthPickerView.show()
            }
        })
    }

    fun setTitle(data: FinanceStudentZoneQueryResModel) {
        // The operationInfo map drives a remote icon and a multi-color title; without it the
        // default title, or an empty one, is shown and the icon hidden.
        data.operationInfo?.operationInfo?.let {
            binding.imgIcon.visibility = VISIBLE
            binding.imgIcon.loadUrl(it["imgUrl"] as? String).start()

            // contentList comes out of an untyped map, so it is serialized back to JSON and parsed
            // as a typed list; a null result leaves the builder with no text appended.
            val contentList: List<ContentListItemModel>? = GsonHelper.fromJson(
                GsonHelper.toJson(it["contentList"]),
                object : TypeToken<List<ContentListItemModel>>() {}.type,
                "GsonHelper_fromJson"
            )
            val builder = SpannableTextBuilder(binding.tvTitle, true)
            contentList?.forEach {
                val text = it.text ?: ""
                val color = it.color ?: ""
                builder.append(
                    text, ForegroundColorSpan(
                        try {
                            // Color.parseColor throws IllegalArgumentException for empty or
                            // malformed strings, so a missing or bad color falls back to gray.
                            Color.parseColor(color)
                        } catch (e: Exception) {
                            Color.GRAY
                        }
                    )
                )
            }
            builder.apply()
            // LinkMovementMethod lets clickable spans in the title respond to taps, and the
            // transparent highlight hides the tap flash.
            binding.tvTitle
                .movementMethod = LinkMovementMethod.getInstance()
            binding.tvTitle
                .setHighlightColor(Color.TRANSPARENT)
        } ?: run {
            binding.tvTitle
                .text = data.defaultTitle ?: ""
            binding.imgIcon.visibility = GONE
        }
    }

    fun setBtnConfirm(data: FinanceStudentZoneQueryResModel) {
        // Visible unless hasComplete is true.
        binding.btnConfirm.visibility =
            if (data.hasComplete == true) GONE else VISIBLE
        binding.btnConfirm.setOnClickListener(
            object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                    lastClickTime = SystemClock.elapsedRealtime()

                    trackEvent("submit")

                    // The submit event is sent regardless, but nothing is saved unless the context
                    // is itself an Activity and both year and month are set. Example: 2027 and 6
                    // are sent as 202706.
                    context.takeIf { it is Activity }.let { it as? Activity }?.let { activity ->
                        year?.let { year ->
                            month?.let { month ->
                                String.format("%04d%02d", year, month).let {
                                    FinancialStageFacade
                                        .accountGraduateSave(
                                            it,
                                            data.operationInfo?.financeInfo,
                                            data.operationInfo?.operationInfo,
                                            SaveGraduateCallback(
                                                activity,
                                                this@ApplyResultStudentGraduateView
                                            )
                                        )
                                }
                            }
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * Each read returns a fresh lambda; being declared in the companion, it can reach the
         * view's private viewModel. It sends a step click with the given label.
         */
        private val ApplyResultStudentGraduateView.trackEvent: (String) -> Unit
            get() = {
                FinanceSensorPointMethod.trackWalletCreditStepClick_249_8638(
                    it,
                    viewModel.finance_entrance ?: ""
                )
            }

        /**
         * Same click tracking for the picker's own buttons, labelled with the button text.
         */
        private val ApplyResultStudentGraduateView.trackPickerEvent: (String) -> Unit
            get() = {
                FinanceSensorPointMethod.trackWalletCreditStepClick_249_8639(
                    it, viewModel.finance_entrance ?: ""
                )
            }

        /**
         * Returns a receiver lambda. Invoked on the view, it sends the step exposure with the
         * serialized operationSpmObject and "1" or "0" for whether a graduate time exists, then
         * resends the picker exposure if the picker is open. Reading yearMonthPickerView builds
         * the picker if it has not been built yet.
         */
        val FinanceStudentZoneQueryResModel.trackAndHidePicker: ApplyResultStudentGraduateView.() -> Unit
            get() = {
                FinanceSensorPointMethod.trackWalletCreditStepExposure_249_8638(
                    viewModel.finance_entrance ?: "",
                    GsonHelper.toJson(operationInfo?.operationSpmObject),
                    if (graduateTime == null) "0" else "1"
                )
                if (yearMonthPickerView.isShowing()) {
                    trackPickerOpen()
                }
            }
    }

}
