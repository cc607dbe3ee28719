package com.torveria.duapp.common.extension

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Lifecycle of a view: the owner of the fragment or activity that holds it, and registration of
 * views that observe that lifecycle while they are attached.
 */
object ViewLifecycleHelper {

    private val listeners = WeakHashMap<View, WeakReference<View.OnAttachStateChangeListener>>()

    /**
     * The view tree's owner (a fragment's view lifecycle, or the activity), else the first
     * LifecycleOwner among the view's contexts, else the process lifecycle.
     */
    @JvmStatic
    fun getLifecycleOwner(view: View): LifecycleOwner {
        view.findViewTreeLifecycleOwner()?.let { return it }
        var context: Context? = view.context
        while (context != null) {
            if (context is LifecycleOwner) return context
            context = (context as? ContextWrapper)?.baseContext
        }
        return ProcessLifecycleOwner.get()
    }

    @JvmStatic
    fun findLifecycleOwner(view: View): LifecycleOwner = getLifecycleOwner(view)

    /** The activity that holds the view; the view's lifecycle owner when no activity does. */
    @JvmStatic
    fun findActivity(view: View): LifecycleOwner = view.findActivity() ?: getLifecycleOwner(view)

    @JvmStatic
    fun requireLifecycleOwner(view: View): LifecycleOwner = getLifecycleOwner(view)

    @JvmStatic
    fun lifecycleOwnerOf(view: View): LifecycleOwner = getLifecycleOwner(view)

    @JvmStatic
    fun ownerOf(view: View): LifecycleOwner = getLifecycleOwner(view)

    /**
     * A view that is a LifecycleObserver observes its owner's lifecycle from each attach to the
     * next detach.
     */
    @JvmStatic
    fun register(view: View) {
        val observer = view as? LifecycleObserver ?: return
        val listener = object : View.OnAttachStateChangeListener {
            private var owner: LifecycleOwner? = null

            override fun onViewAttachedToWindow(v: View) {
                val current = getLifecycleOwner(v)
                owner = current
                current.lifecycle.addObserver(observer)
            }

            override fun onViewDetachedFromWindow(v: View) {
                owner?.lifecycle?.removeObserver(observer)
                owner = null
            }
        }
        view.addOnAttachStateChangeListener(listener)
        listeners[view] = WeakReference(listener)
        if (view.isAttachedToWindow) {
            listener.onViewAttachedToWindow(view)
        }
    }

    @JvmStatic
    fun unregister(view: View) {
        val observer = view as? LifecycleObserver ?: return
        listeners.remove(view)?.get()?.let {
            view.removeOnAttachStateChangeListener(it)
            it.onViewDetachedFromWindow(view)
        }
        getLifecycleOwner(view).lifecycle.removeObserver(observer)
    }

    @JvmStatic
    fun bindLifecycle(view: View) = register(view)

    @JvmStatic
    fun observeLifecycle(view: View) = register(view)

    @JvmStatic
    fun attach(view: View) = register(view)

    @JvmStatic
    fun registerObserver(view: View) = register(view)

    @JvmStatic
    fun unbindLifecycle(view: View) = unregister(view)
}

fun View.findLifecycleOwner(): LifecycleOwner = ViewLifecycleHelper.getLifecycleOwner(this)

@JvmName("findLifecycleOwnerOf")
fun findLifecycleOwner(view: View): LifecycleOwner = ViewLifecycleHelper.getLifecycleOwner(view)
