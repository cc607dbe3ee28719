/*
 * A search bar that inflates its layout into itself and finishes the hosting activity when the
 * cancel text is tapped. ViewLifecycleHelper receives the view as a DefaultLifecycleObserver. On
 * pause it calls the helper's hideKeyboard, and on resume it posts a ShowKeyboardRunnable to the
 * input. The hint and search key are written to the input field and inputText reads it back.
 * Search submission is handed to a SearchEditorActionListener built around the caller's callback.
 */
package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.ViewSearchBinding
import com.torveria.duapp.modules.du_mall_common.extension.getActivity

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    private val binding = ViewSearchBinding.inflate(LayoutInflater.from(context), this, true)
    val viewHelper = SearchViewHelper(binding.root)

    init {
        // onPause and onResume below only run if lifecycle events reach this observer, and this
        // attach call is the only place the view is handed over for that.
        ViewLifecycleHelper.attach(this)
        binding.cancelText.setDefaultClickListener {
            // If no activity is found, the click does nothing.
            getActivity(this@SearchView)?.let { activity ->
                ActivityAop.onPreFinish(
                    activity,
                    "com.torveria.duapp.modules.du_mall_common.widget.searchV2.SearchView\$1",
                    "invoke"
                )
                // ActivityAop.onPreFinish is called first, so it sees the activity before
                // finish().
                activity.finish()
            }
        }
    }

    /**
     * The getter returns the stored value, not whatever hint the input currently shows.
     */
    var hint: String = ""
        set(value) {
            field = value
            binding.searchInput.hint = value
        }

    /**
     * This reads the live text on each access and gives an empty string when the input is empty.
     */
    val inputText: String
        get() = binding.searchInput.text.toString()

    override fun onPause(owner: LifecycleOwner) {
        viewHelper.hideKeyboard()
    }

    override fun onResume(owner: LifecycleOwner) {
        // The runnable is posted 50 ms after resume rather than run at once; if getEditText()
        // returns null, nothing is posted.
        val helper = viewHelper
        helper.getEditText()?.let { editText ->
            editText.postDelayed(ShowKeyboardRunnable(0, helper, editText), 50L)
        }
    }

    /**
     * Each call replaces any editor action listener already set on the edit text.
     */
    fun setOnActionSearchListener(onSearch: (key: String) -> Unit) {
        val helper = viewHelper
        helper.getEditText()?.let { editText ->
            editText.setOnEditorActionListener(SearchEditorActionListener(editText, onSearch, helper))
        }
    }

    fun setSearchKey(searchKey: String) {
        binding.searchInput.apply {
            setText(searchKey)
            // This puts the cursor at the end of the new text, e.g. "shoe" leaves it at index 4.
            setSelection(searchKey.length)
        }
    }
}
