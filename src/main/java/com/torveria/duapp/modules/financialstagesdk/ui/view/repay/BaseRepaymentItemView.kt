/*
 * Base for the repayment list item views: during construction it gets the item's content from a
 * subclass's createBinding or, if that returns null, from getLayoutId. It attaches that content
 * and gives this view RecyclerView layout params. All items in one activity share a single
 * RepaymentViewModel, taken from that activity's ViewModelStore on first access. If a lifecycle
 * owner is found for the view, each ON_RESUME is passed on to onResumeAction.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.RepaymentViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.extension.findLifecycleOwner

/**
 * 基础View
 */
abstract class BaseRepaymentItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called from this class's init, so it runs before a subclass's own property initializers;
     * returning null falls back to getLayoutId.
     */
    open fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding? {
        return null
    }

    /**
     * 生命周期监听
     */
    open fun onResumeAction() {
    }


    /**
     * 过时
     * */
    @LayoutRes
    @Deprecated(message = "废弃", replaceWith = ReplaceWith("use getLayoutBinding instead"))
    open fun getLayoutId(): Int {
        // Zero means no layout, and init then inflates nothing.
        return 0
    }

    /**
     * Requires the context to be an AppCompatActivity, since the view model is scoped to that
     * activity.
     */
    private val viewModelLazy = (context as AppCompatActivity).let { activity ->
        ViewModelLazy(RepaymentViewModel::class, { activity.viewModelStore }, {
            activity.defaultViewModelProviderFactory
        })
    }

    internal val viewModel by viewModelLazy

    /**
     * Declared above init so that it is already set when init registers it.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        // 在onresume
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            onResumeAction()
        }
    }

    init {
        val binding = createBinding(LayoutInflater.from(context), this)
        if (binding != null) {
            // Replaces any current params with RecyclerView.LayoutParams so the view can be a
            // RecyclerView item; with none set, it gets full width and content height.
            layoutParams = when (val currentLp = layoutParams) {
                null -> {
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

                is RecyclerView.LayoutParams -> {
                    currentLp
                }

                is MarginLayoutParams -> {
                    RecyclerView.LayoutParams(currentLp)
                }

                else -> {
                    RecyclerView.LayoutParams(currentLp)
                }
            }
            addView(binding.root)
        } else {
            val layoutId = getLayoutId()
            if (layoutId != 0) {
                // Given a parent, View.inflate attaches the layout and returns that parent, so
                // this apply block sets params on this view, as the binding branch does.
                inflate(context, layoutId, this).apply {
                    layoutParams = when (val currentLp = this.layoutParams) {
                        null -> {
                            RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }

                        is RecyclerView.LayoutParams -> {
                            currentLp
                        }

                        is MarginLayoutParams -> {
                            RecyclerView.LayoutParams(currentLp)
                        }

                        else -> {
                            RecyclerView.LayoutParams(currentLp)
                        }
                    }
                }
            }
        }
        // Without a lifecycle owner no observer is added, and onResumeAction is never called.
        this.findLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
    }
}
