/*
 * Helpers for building views in code. handleView creates or reuses a view, optionally moves it
 * into a parent, and then runs a setup block. updateLayoutParams makes sure the view carries
 * layout params of a requested class before configuring them. Both wrap their work in TraceCompat
 * sections. When no factory is given, creation falls back to reflection through
 * instantiateWithContext.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.os.TraceCompat
import androidx.core.view.ViewCompat
import app.ui.style.ItemRegistry
import app.view.layout.LayoutParamsTransfer

object DslViewUtils {


    /**
     * The style only reaches views built by factory, which gets a ContextThemeWrapper when
     * styleRes is non-null and non-zero. The reflective fallback uses the plain context and needs
     * a declared constructor taking exactly one Context.
     */
    @JvmStatic
    inline fun <T : View> handleView(
        context: Context,
        group: ViewGroup?,
        styleRes: Int?,
        attach: Boolean,
        viewClass: Class<T>,
        noinline factory: ((Context) -> T)?,
        initializer: (T.() -> Unit),
    ): T {
        TraceCompat.beginSection("Dsl handleView ${group?.javaClass?.simpleName}")
        val view = factory?.invoke(
            if (styleRes != null && styleRes != 0) {
                ContextThemeWrapper(context, styleRes)
            } else {
                context
            }
        ) ?: instantiateWithContext(context, viewClass) as T
        // addView fails on a view that still has another parent, so the view is detached first. A
        // view already inside group is left where it is, and without attach or group nothing is
        // moved.
        if (attach && group != null && view.parent != group) {
            (view.parent as? ViewGroup)?.removeView(view)
            group.addView(view)
        }
        // Runs after attaching, so any layout params the group assigned in addView are already
        // present for updateLayoutParams inside the block.
        view.initializer()
        TraceCompat.endSection()
        return view
    }


    @JvmStatic
    fun <T> instantiate(clazz: Class<T>, vararg args: Any): T {
        // The constructor is matched on the exact runtime classes of args, so a subclass instance
        // looks for a constructor of that subclass type, not of a supertype.
        val constructor = clazz.getDeclaredConstructor(*args.map { it::class.java }.toTypedArray())
        constructor.isAccessible = true
        return constructor.newInstance(*args)
    }

    @JvmStatic
    fun instantiateWithContext(context: Context, clazz: Class<*>): Any {
        val constructor = clazz.getDeclaredConstructor(Context::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(*arrayOf(context))
    }

    @JvmStatic
    fun <T : ViewGroup.LayoutParams> View.updateLayoutParams(clazz: Class<T>, initializer: T.() -> Unit) {
        TraceCompat.beginSection("Dsl updateLayoutParams")
        try {
            // Existing params of the requested class, or a subclass, are configured in place and
            // set again so the view picks up the change.
            val p = layoutParams?.apply {
                if (clazz.isAssignableFrom(this.javaClass)) {
                    this as T
                    this.initializer()
                    layoutParams = this
                    // Returns out of the whole function from inside apply; the finally block still
                    // ends the trace section.
                    return@updateLayoutParams
                } else if (parent != null) {
                    return@updateLayoutParams
                }
            }

            // Reached with no params, or with mismatched params on a parentless view. For example,
            // no params and FrameLayout.LayoutParams give WRAP_CONTENT by WRAP_CONTENT through its
            // ViewGroup.LayoutParams constructor.
            val layoutParams = instantiate(
                clazz,
                ViewGroup.LayoutParams(p?.width ?: WRAP_CONTENT, p?.height ?: WRAP_CONTENT)
            )
            // Every registered provider must be a LayoutParamsTransfer or the cast throws. Each
            // one gets the old params, possibly null, and the new ones.
            ItemRegistry.providers.forEach {
                (it as LayoutParamsTransfer).transfer(p, layoutParams)
            }
            layoutParams.initializer()
            this.layoutParams = layoutParams
        } finally {
            TraceCompat.endSection()
        }
    }

    @JvmStatic
    fun assignNewId(view: View) {
        // Generated ids do not clash with resource ids, and any existing id is overwritten.
        view.id = ViewCompat.generateViewId()
    }

    /** Gives view a generated id unless it already has one. */
    @JvmStatic
    fun ensureId(view: View) {
        if (view.id == View.NO_ID) assignNewId(view)
    }

    /** updateLayoutParams for a caller that passes the view as an argument. */
    @JvmStatic
    @JvmName("updateViewLayoutParams")
    fun <T : ViewGroup.LayoutParams> updateLayoutParams(view: View, clazz: Class<T>, initializer: T.() -> Unit) =
        view.updateLayoutParams(clazz, initializer)



    @JvmStatic
    fun setImageRes(view: ImageView, @DrawableRes resId: Int) {
        view.setImageResource(resId)
    }
}
