/*
 * Defines the callback hooks a photo viewer calls for one source type: setup of the pager, masks
 * and custom page providers, long-click variants, shake, page selection, mask visibility and
 * activity results. Every hook except the two-argument long click has an empty or fixed default,
 * so subclasses override only what they need.
 */
package com.torveria.duapp.photoviewer.api.config.interfaces

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.controller.PhotoShakeController
import com.torveria.duapp.photoviewer.v2.PhotoPageProvider

import java.util.HashMap

/**
 * 事件回调接口
 *
 */
abstract class IEventListener<T : SourceType>(val sourceType: T) : LifecycleEventObserver {

    /**
     * Only init assigns this, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    open fun init(context: Context) {
        this.context = context
    }
    /**
     * 是否单击时总是显示 indicator
     * 如果返回false    则单击时会切换 indicator 的显示和隐藏
     * @return 默认返回 true
     */
    open fun alwaysShowIndicator(): Boolean {
        return true
    }

    /**
     * 初始化 ViewPager
     * @param photoViewPager  ViewPager
     */
    open fun initViewPager(photoViewPager: ViewPager) {}

    open fun initFragmentActivityMask(
        fragmentActivity: FragmentActivity,
        fragment: DialogFragment?,
        rootView: ViewGroup
    ) {
    }

    open fun initPhotoMask(fragment: Fragment, frameLayout: FrameLayout, position: Int) {}

    /**
     * Subclasses can put PhotoPageProvider entries into the given map, keyed by Int, to supply
     * custom pages; the default adds none.
     */
    open fun registerPageCreator(customPageHashMap: HashMap<Int, PhotoPageProvider>) {}

    open fun longClickCallBack(v: View, imageUrl: String, position: Int) {}

    /**
     * This is the only hook subclasses must implement; the three-argument overload above is a
     * no-op by default and does not forward here.
     */
    abstract fun longClickCallBack(v: View, imageUrl: String)

    /**
     * 长按回调接口，返回图片相对于ImageView的缩放比例
     *
     * @param v View
     * @param imageUrl String 图片Url
     * @param ratio Float 图片相对于ImageView的缩放比例
     */
    open fun longClickCallbackWithImageInfo(v: View, imageUrl: String, ratio: Float) {
    }

    open fun isShake(): Boolean {
        return false
    }

    open fun onShakeCallback(shakeController: PhotoShakeController) {

    }

    open fun onPageSelected(position: Int) {}

    open fun onPhotoMaskVisible(visible: Boolean) {
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Lifecycle events are ignored by default; subclasses override this to react to them.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
