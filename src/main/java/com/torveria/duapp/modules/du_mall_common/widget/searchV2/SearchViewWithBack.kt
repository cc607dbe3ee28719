/*
 * A search bar with a back button in which the right-hand cancel text acts as a submit button and
 * the input reports taps. The search callback is stored, so one callback serves both the keyboard
 * editor action and the cancel text. The right-click callback fires on every cancel tap, and the
 * edit-click callback fires when a finger lifts from the input. Back calls hideKeyboard, then
 * ActivityAop.onPreFinish, then finishes the activity. Lifecycle handling matches the plain search
 * bar: hideKeyboard on pause and a delayed ShowKeyboardRunnable on resume.
 */
package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.databinding.ViewSearchWithBackBinding
import com.torveria.duapp.modules.du_mall_common.extension.getActivity
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

/**
 * 自带返回按钮的搜索框
 */
@SuppressLint("ClickableViewAccessibility")
class SearchViewWithBack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val binding = ViewSearchWithBackBinding.inflate(LayoutInflater.from(context), this, true)

    val viewHelper = SearchViewHelper(binding.root)

    /**
     * This stays null until setOnActionSearchListener is called, so until then the cancel text
     * never submits a search.
     */
    private var onSearchCallback: ((key: String) -> Unit?)? = null

    /**
     * This is invoked by SearchTouchListener when a touch on the input ends with ACTION_UP.
     */
    private var onEditClickCallback: (() -> Unit?)? = null

    /**
     * This is invoked on every cancel text tap, whether or not the input is blank.
     */
    private var onRightClickCallback: ((key: String) -> Unit?)? = null

    init {
        ViewLifecycleHelper.attach(this)
        // The listener returns false, so the input still handles the touch itself for focus and
        // cursor placement.
        binding.searchInput.setOnTouchListener(SearchTouchListener(this))
        binding.cancelText.setDefaultClickListener {
            val curInputStr = inputText
            // Whitespace-only text counts as blank, e.g. "  " shows the toast and skips both
            // hideKeyboard and the search callback.
            if (curInputStr.isBlank()) {
                ToastUtils.showToast(getStringRes(2131756219))
            } else {
                // hideKeyboard is called before the search callback is invoked.
                viewHelper.hideKeyboard()
                onSearchCallback?.invoke(inputText)
            }
            // This runs after either branch, so it also fires with blank text such as "".
            onRightClickCallback?.invoke(inputText)
        }
        binding.back.setDefaultClickListener {
            // hideKeyboard is called before the activity is looked up and finished.
            viewHelper.hideKeyboard()
            getActivity(this@SearchViewWithBack)?.let { activity ->
                ActivityAop.onPreFinish(
                    activity,
                    "com.torveria.duapp.modules.du_mall_common.widget.searchV2.SearchViewWithBack\$3",
                    "invoke"
                )
                activity.finish()
            }
        }
    }

    var hint: String = ""
        set(value) {
            field = value
            binding.searchInput.hint = value
        }

    val inputText: String
        get() = binding.searchInput.text.toString()

    override fun onPause(owner: LifecycleOwner) {
        viewHelper.hideKeyboard()
    }

    override fun onResume(owner: LifecycleOwner) {
        val helper = viewHelper
        helper.getEditText()?.let { editText ->
            editText.postDelayed(ShowKeyboardRunnable(0, helper, editText), 50L)
        }
    }

    fun setOnActionSearchListener(onSearch: (key: String) -> Unit) {
        // The same lambda is stored for the cancel text and handed directly to the editor action
        // listener.
        onSearchCallback = onSearch
        val helper = viewHelper
        helper.getEditText()?.let { editText ->
            editText.setOnEditorActionListener(SearchEditorActionListener(editText, onSearch, helper))
        }
    }

    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    fun setOnEditTextClickCallback(onEditClick: () -> Unit) {
        onEditClickCallback = onEditClick
    }

    /**
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    fun setOnRightClickCallback(onRightClick: (key: String) -> Unit) {
        onRightClickCallback = onRightClick
    }

    /** A tap (finger lifted) on the search input reports the edit click; the touch goes on to the input. */
    private class SearchTouchListener(private val view: SearchViewWithBack) : android.view.View.OnTouchListener {
        override fun onTouch(v: android.view.View?, event: android.view.MotionEvent?): Boolean {
            // A null event or any action other than ACTION_UP does not report a click.
            if (event?.action == android.view.MotionEvent.ACTION_UP) view.onEditClickCallback?.invoke()
            return false
        }
    }
}
