/*
 * Extension helpers that wrap Android view, text, pager, list and drawer listeners in Kotlin
 * lambdas, plus small context and lifecycle lookups. Each listener helper builds one platform
 * listener object around the given lambdas and registers it; unused callbacks default to no-ops.
 * Click handling sits on setOnClickListener, so a later click helper replaces an earlier one on
 * the same view, while the text, page, scroll and drawer helpers add a further listener on every
 * call. The throttled click path keeps its last-accepted time inside the listener object and
 * reports every click, dropped or not, to SensorsDataAutoTrackHelper.
 */
@file:JvmName("ViewExtensionKt")

package com.torveria.duapp.common.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * view
 */
fun View.setViewClickListener(function: (View) -> Unit) {
    setOnClickListener { function.invoke(it) }
}

fun View.setClickListener(function: (View) -> Unit) = setViewClickListener(function)

/**
 * Ignores clicks that come sooner than [interval] ms after the last accepted one.
 */
fun View.setThrottledClickListener(interval: Long, function: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Each listener keeps its own timestamp. It starts at 0, so the first click passes
        // whenever elapsedRealtime already exceeds interval.
        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            // elapsedRealtime is monotonic, so wall-clock changes cannot open or close the window.
            // With interval 500 and the last accepted click at 10000, a click at 10300 gives 300 <
            // 500 and is dropped, and a click at 10600 passes.
            if (SystemClock.elapsedRealtime() - lastClickTime < interval) {
                // A dropped click is still reported for tracking before returning. It does not
                // move lastClickTime, so repeated taps cannot extend the window.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            // Stamped before the callback runs, so a slow function does not widen the gap counted
            // for the next click.
            lastClickTime = SystemClock.elapsedRealtime()
            function.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    })
}

inline fun View.setDefaultClickListener(crossinline function: () -> Unit) {
    // Fixed 500 ms window, matching the worked example in setThrottledClickListener.
    setThrottledClickListener(500) {
        function.invoke()
    }
}

/**
 * The same throttled click, with the view as the argument.
 */
@JvmName("setDefaultClickListenerOn")
inline fun setDefaultClickListener(view: View, crossinline function: () -> Unit) {
    view.setDefaultClickListener(function)
}

/**
 * requireLifecycleOwner, lifecycleOwner and viewLifecycleOwner all return the same
 * ViewLifecycleHelper lookup.
 */
fun View.requireLifecycleOwner(): LifecycleOwner = ViewLifecycleHelper.getLifecycleOwner(this)

fun View.lifecycleOwner(): LifecycleOwner = ViewLifecycleHelper.getLifecycleOwner(this)

val View.viewLifecycleOwner: LifecycleOwner
    get() = ViewLifecycleHelper.getLifecycleOwner(this)

/** A view that is a LifecycleObserver observes its owner's lifecycle while attached. */
fun View.observeLifecycle() = ViewLifecycleHelper.register(this)

/**
 * The receiver is nullable, so this can be called on a null Activity; the answer comes from
 * isActivityAlive.
 */
fun Activity?.isSafe(): Boolean = isActivityAlive()

/** Delivers the next value to [observer] once, then stops observing. */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            // Removed before invoking, so a callback that sets this LiveData again is not
            // re-entered. If a value is already set, LiveData delivers it as soon as the owner is
            // active, so that value counts as the "next" one.
            removeObserver(this)
            observer(value)
        }
    })
}

inline fun getStringOf(@StringRes textId: Int, view: View): String {
    return view.context.getString(textId)
}

inline fun View.findActivity(): AppCompatActivity? {
    var context: Context = context
    // Walks down the wrapper chain and returns the first AppCompatActivity found. It yields null
    // once a context that is not a ContextWrapper is reached, which includes a plain Activity's
    // chain ending in its base context.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

@Suppress("NOTHING_TO_INLINE")
inline fun View.requireActivity(): AppCompatActivity {
    // Throws IllegalStateException when no AppCompatActivity is reachable.
    return checkNotNull(findActivity())
}

/**
 * Passing this as the parent lets the root's layout params resolve even when not attached. With
 * attachToRoot true, the returned view is the parent itself.
 */
inline fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View = LayoutInflater.from(this.context).inflate(
    layoutRes, this, attachToRoot
)

/**
 * edittext
 */
inline fun EditText.addAfterTextChangedListener(crossinline function: (Editable) -> Unit) {

    addListener(afterChanged = function)
}

inline fun EditText.addOnTextChangedListener(crossinline onTextChanged: (CharSequence, Int, Int, Int) -> Unit) {
    addListener(onChanged = onTextChanged)
}

/**
 * ViewPager
 */
inline fun ViewPager.addOnPageChangeListener(
    crossinline selectedCallback: (Int) -> Unit
) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) = selectedCallback.invoke(position)
    })
}

inline fun EditText.addListener(
    crossinline afterChanged: (Editable) -> Unit = {},
    crossinline onChanged: (CharSequence, Int, Int, Int) -> Unit = { _, _, _, _ -> }
) {
    // A new watcher is added on each call and nothing here removes it.
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            _text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        override fun onTextChanged(
            _text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // A null _text becomes the string "null". The callback gets a String snapshot, not the
            // live buffer.
            val text = _text.toString()
            onChanged.invoke(text, start, before, count)
        }

        override fun afterTextChanged(s: Editable) {
            // s is the live Editable; editing it here re-triggers every watcher on the field.
            afterChanged(s)
        }
    }
    addTextChangedListener(textWatcher)
}

inline fun RecyclerView.addOnScrollListener(
    crossinline scrollStateCallback: (RecyclerView, Int) -> Unit = { _, _ -> },
    crossinline scrolledCallback: (RecyclerView, Int, Int) -> Unit = { _, _, _ -> }
) {

    // Only the callbacks passed in do work; the others stay no-ops.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrollStateCallback(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = scrolledCallback(recyclerView, dx, dy)
    })
}

inline fun DrawerLayout.addDrawerListener(
    crossinline drawerStateChangedCallback: (Int) -> Unit = {},
    crossinline drawerSlideCallback: (drawerView: View, slideOffset: Float) -> Unit = { _, _ -> },
    crossinline drawerOpenedCallback: (drawerView: View) -> Unit = {},
    crossinline drawerClosedCallback: (drawerView: View) -> Unit = {}
) {

    addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerStateChanged(newState: Int) {
            drawerStateChangedCallback(newState)
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            drawerSlideCallback(drawerView, slideOffset)
        }

        @SensorsDataInstrumented
        override fun onDrawerOpened(drawerView: View) {
            drawerOpenedCallback(drawerView)
        }

        @SensorsDataInstrumented
        override fun onDrawerClosed(drawerView: View) {
            drawerClosedCallback(drawerView)
        }
    })
}
