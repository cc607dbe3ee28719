/*
 * Turns raw touch events on one button into voice-input gestures and forwards them to a
 * DuVoiceInputViewModel shared through the host activity's ViewModelStore. onCreate builds a
 * LongPressTouchHandler whose callbacks write VoiceEvents or call view-model methods, then
 * installs a touch listener that feeds it. The view model is resolved lazily through a delegate
 * chosen once, at construction, from the concrete LifecycleOwner type, so the first gesture is
 * what creates or fetches it. onDestroy clears the handler's pending callbacks, drops the handler
 * and detaches the listener, so no queued callback fires afterwards.
 */
package com.torveria.duapp.libs.common_search.widget.voice

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.libs.du_component.base.ViewModelFallback
import com.torveria.duapp.libs.du_component.base.ViewModelLifecycleAwareLazy
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory
import com.torveria.duapp.libs.du_component.base.BaseComponent
import com.torveria.duapp.libs.du_component.base.ViewModelLifecycleAwareLazy as BaseViewModelLifecycleAwareLazy
import com.torveria.duapp.common.extension.getViewModelFactory as getBaseViewModelFactory
import com.torveria.duapp.libs.du_component.base.reportError
import com.torveria.duapp.libs.du_component.recyclerView.RecyclerItemLifecycleOwner
import kotlinx.coroutines.cancel

/**
 * Button Component — 按钮触摸手势处理
 */
class DuVoiceButtonComponent(
    lifecycleOwner: LifecycleOwner,
    private val button: View
) : BaseComponent(lifecycleOwner) {

    /**
     * Non-null only between onCreate and onDestroy; the touch listener and onDestroy both test it
     * before use.
     */
    private var touchHandler: LongPressTouchHandler? = null

    override fun onCreate(owner: LifecycleOwner) {
        touchHandler = LongPressTouchHandler(
            /* onShowPressed */ {
                // The view model is read once so that both events below go to the same instance;
                // PRESS_DOWN is always emitted before PermissionGranted.
                val model = voiceViewModel
                val events = model.events
                events.setValue(VoiceEvent.GestureAction(DuVoiceGestureAction.PRESS_DOWN, model.buildResult(true)))
                // Only report the grant when recording is already allowed
                if (ContextCompat.checkSelfPermission(
                        model.getApplication<Application>(),
                        "android.permission.RECORD_AUDIO"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    events.setValue(VoiceEvent.PermissionGranted)
                }
            },
            /* onLongPress */ {
                voiceViewModel.onLongPress()
            },
            /* onRelease */ {
                voiceViewModel.onRelease()
            },
            /* onCancel */ {
                voiceViewModel.onCancel()
            },
            /* onClick */ {
                voiceViewModel.onClick()
            },
            /* onEngineStart */ {
                voiceViewModel.events.setValue(VoiceEvent.Start)
            },
            /* onListening */ {
                voiceViewModel.events.setValue(VoiceEvent.Listening)
            },
            /* onIsLongPressCheck */ {
                // Returns null when transform is unset or yields null; a non-null result that is
                // not a Rect makes the cast throw ClassCastException.
                voiceViewModel.cancelZoneRectRequest.transform?.invoke(Unit) as Rect?
            }
        )

        // The listener consumes the event (returns true) only while a handler exists; otherwise it
        // returns false, so the view gets default handling.
        button.setOnTouchListener { _, event ->
            val handler = touchHandler
            if (handler != null) {
                handler.onTouchEvent(event)
                true
            } else {
                false
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The pending long-press callback is removed and its reference cleared first;
        // removeCallbacksAndMessages(null) then empties everything else queued on the scope.
        touchHandler?.let { handler ->
            handler.longPressJob?.let { handler.scope.removeCallbacks(it) }
            handler.longPressJob = null
            handler.scope.removeCallbacksAndMessages(null)
        }
        touchHandler = null
        // Detaching the listener last stops any later touch from reaching the discarded handler.
        button.setOnTouchListener(null)
    }

    /**
     * Each read goes through the delegate, so the first gesture callback to run triggers
     * resolution.
     */
    private val voiceViewModel: DuVoiceInputViewModel get() = voiceViewModelDelegate.value

    /**
     * The branch is chosen when the component is constructed, from the runtime type of
     * lifecycleOwner.
     */
    @Suppress("UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL")
    private val voiceViewModelDelegate: Lazy<DuVoiceInputViewModel> = when (lifecycleOwner) {
        is Fragment -> ViewModelLifecycleAwareLazy(lifecycleOwner) {
            // Using the activity's store makes the fragment share the activity's view model
            // instance; requireActivity throws if the fragment is not attached.
            val hostActivity: FragmentActivity = lifecycleOwner.requireActivity()
            getViewModel(
                hostActivity.viewModelStore,
                DuVoiceInputViewModel::class.java,
                getViewModelFactory(hostActivity),
                null
            )
        }
        is FragmentActivity -> {
            lifecycleOwner
                ?.let { owner ->
                    BaseViewModelLifecycleAwareLazy(owner) {
                        if (owner is ViewModelStoreOwner) {
                            // If the factory lookup throws, the error is printed and reported, and
                            // the view model is built by its no-argument constructor via
                            // reflection.
                            runCatching {
                                getViewModel(
                                    owner.viewModelStore,
                                    DuVoiceInputViewModel::class.java,
                                    getBaseViewModelFactory(owner),
                                    null
                                )
                            }.onFailure {
                                it.printStackTrace()
                                reportError(it, "viewmodel_create_exception", null)
                            }.getOrNull()
                                ?: DuVoiceInputViewModel::class.java.getDeclaredConstructor().newInstance()
                        } else ViewModelFallback.create(
                            DuVoiceInputViewModel::class.java,
                            "target LifecycleOwner not ViewModelStoreOwner",
                            null,
                            null
                        ) as DuVoiceInputViewModel
                    }
                } ?: lazy(mode = LazyThreadSafetyMode.NONE) {
                ViewModelFallback.create(
                    DuVoiceInputViewModel::class.java,
                    "target LifecycleOwner is Null",
                    null,
                    null
                ) as DuVoiceInputViewModel
            }
        }
        is RecyclerItemLifecycleOwner -> {
            // A recycler item borrows its parent activity's store; when parentActivity is null the
            // unsynchronized lazy below builds a fallback instance instead.
            lifecycleOwner.parentActivity
                ?.let { owner ->
                    BaseViewModelLifecycleAwareLazy(owner) {
                        if (owner is ViewModelStoreOwner) {
                            runCatching {
                                getViewModel(
                                    owner.viewModelStore,
                                    DuVoiceInputViewModel::class.java,
                                    getBaseViewModelFactory(owner),
                                    null
                                )
                            }.onFailure {
                                it.printStackTrace()
                                reportError(it, "viewmodel_create_exception", null)
                            }.getOrNull()
                                ?: DuVoiceInputViewModel::class.java.getDeclaredConstructor().newInstance()
                        } else ViewModelFallback.create(
                            DuVoiceInputViewModel::class.java,
                            "target LifecycleOwner not ViewModelStoreOwner",
                            null,
                            null
                        ) as DuVoiceInputViewModel
                    }
                } ?: lazy(mode = LazyThreadSafetyMode.NONE) {
                ViewModelFallback.create(
                    DuVoiceInputViewModel::class.java,
                    "target LifecycleOwner is Null",
                    null,
                    null
                ) as DuVoiceInputViewModel
            }
        }
        else -> throw IllegalAccessException("LifecycleOwner is not Activity、Fragment、ViewSelfLifeCycleOwner")
    }
}
