/*
 * Runs a page component that follows a LifecycleOwner: BaseComponent forwards that owner's
 * lifecycle events, and those of the owner returned by resolveViewLifecycleOwner, to open hook
 * methods that subclasses override. Construction requires a ViewModelStoreOwner and sets up two
 * lazy lookups, one for a ComponentSplitFrameViewModel and one for an optional parent
 * SplitFrameViewModel; each builds a fresh instance when normal creation fails. attach() resolves
 * the first view model, then registers observers that call each event's Anchor hook before its
 * plain hook; detach() clears the flag and removes them. A second registration method runs the
 * Anchor hooks at once but runs the plain hooks through addTaskOrRun, and only for methods that
 * ComponentConfigManager enables for the class. Every hook call can be wrapped in a catch that
 * prints the error, then rethrows or logs it, depending on two flags.
 */
package com.torveria.duapp.libs.du_component.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.du_component.framing.SplitFrameViewModel
import com.torveria.duapp.libs.du_component.framing.task.TaskKey
import com.torveria.duapp.libs.du_component.recyclerView.RecyclerItemLifecycleOwner
import com.torveria.duapp.libs.du_component.util.ComponentConfigHelper
import app.debug.EnvFlags
import java.io.Serializable
import com.torveria.duapp.common.extension.getViewModelFactory
import com.torveria.duapp.libs.network.request.resolveViewLifecycleOwner

/**
 * 页面组件基类
 */
open class BaseComponent(private val baseLifecycleOwner: LifecycleOwner) : AutoAttachable, Serializable {

    /**
     * Set once in init. It is a plain lazy over ViewModelFallback.create when no target owner is
     * found, or otherwise a ViewModelLifecycleAwareLazy tied to that target owner. It is read only
     * through getComponentSplitFrameViewModel, which casts the value.
     */
    private val componentSplitFrameViewModelDelegate: Lazy<ViewModel>
    /**
     * Nullable because the parent lookup gives null when there is no owner, the owner is not
     * alive, or it has no view model store. It is also null for other owner types when
     * EnvFlags.enabled is off.
     */
    private val splitFrameViewModelDelegate: Lazy<ViewModel?>
    /**
     * splitFramePriority is an open getter, so a subclass override decides the result. The value
     * is computed on first access and cached, so later changes to the override's result are not
     * seen.
     */
    private val isSplitFrameVipDelegate = lazy {
        splitFramePriority == SplitFramePriority.VIP
    }
    /**
     * Holds the exact observer instance added to baseLifecycleOwner, so detach() can remove that
     * same object.
     */
    private var lifecycleObserver: LifecycleObserver? = null
    /**
     * Stays unassigned in the split-frame path when the view lifecycle owner is baseLifecycleOwner
     * itself, because no separate view observer is registered there.
     */
    private var viewLifecycleObserver: LifecycleObserver? = null
    /**
     * Set to true by either registration method and to false by detach(); isAttached reports it.
     */
    private var attached = false

    /**
     * Created eagerly with the same owner. The inline add*Component helpers below pass
     * componentManager.owner to every component they add.
     */
    val componentManager = ComponentAdder(baseLifecycleOwner)

    init {
        // Any owner that is not a ViewModelStoreOwner fails construction with
        // IllegalAccessException, whatever the flag state, before either delegate is assigned.
        if (baseLifecycleOwner is ViewModelStoreOwner) {
            // cpViewModelOwnerSource returns a function that is invoked right here. The target
            // owner is therefore resolved at construction, while the view model itself is only
            // built on first read.
            val componentSplitFrameViewModelTarget =
                cpViewModelOwnerSource(baseLifecycleOwner)() as LifecycleOwner?
            componentSplitFrameViewModelDelegate =
                if (componentSplitFrameViewModelTarget == null) {
                    // NONE mode does no locking. Concurrent first reads from several threads could
                    // each run the fallback factory.
                    lazy(LazyThreadSafetyMode.NONE) {
                        ViewModelFallback.create(
                            ComponentSplitFrameViewModel::class.java,
                            "target LifecycleOwner is Null",
                            null,
                            null
                        ) as ViewModel
                    }
                } else {
                    // The lazy is tied to the target owner found above rather than to
                    // baseLifecycleOwner. The block below runs only on first read.
                    ViewModelLifecycleAwareLazy(componentSplitFrameViewModelTarget) {
                        // The target may be a LifecycleOwner without a view model store. In that
                        // case the fallback branch below is used, with a reason message.
                        if (componentSplitFrameViewModelTarget is ViewModelStoreOwner) {
                            // If the store lookup or factory throws, the error is printed and
                            // reported, and getOrNull gives null. The elvis then builds an
                            // instance through the no-arg constructor, so this block never yields
                            // null. That reflective instance is not put into any view model store.
                            runCatching {
                                componentSplitFrameViewModelTarget.viewModelStore.getViewModel(
                                    ComponentSplitFrameViewModel::class.java,
                                    componentSplitFrameViewModelTarget.getViewModelFactory(),
                                    null
                                )
                            }.onFailure {
                                it.printStackTrace()
                                reportError(it, "viewmodel_create_exception", null)
                            }.getOrNull()
                                ?: ComponentSplitFrameViewModel::class.java.getDeclaredConstructor()
                                    .newInstance()
                        } else {
                            ViewModelFallback.create(
                                ComponentSplitFrameViewModel::class.java,
                                "target LifecycleOwner not ViewModelStoreOwner",
                                null,
                                null
                            ) as ViewModel
                        }
                    }
                }

            // Picks the parent-owner source by the concrete owner type. The three listed branches
            // differ only in which cpParentOwnerSource function they use; null checks and failure
            // handling are identical.
            splitFrameViewModelDelegate = when (baseLifecycleOwner) {
                is FragmentActivity -> {
                    // The source function is obtained now but invoked only inside the lazy block.
                    // The parent owner is therefore looked up on the first read of the split-frame
                    // view model, not at construction.
                    val splitFrameViewModelTarget = cpParentOwnerSourceActivity(baseLifecycleOwner)
                    lazy(LazyThreadSafetyMode.NONE) {
                        val owner = splitFrameViewModelTarget()
                        // Three cases give null: no owner, isOwnerAlive() returning false, or an
                        // owner without a view model store. The smart cast after the last check
                        // allows viewModelStore to be used below.
                        if (owner == null || !owner.isOwnerAlive() || owner !is ViewModelStoreOwner) {
                            null
                        } else {
                            // Same recovery as for the component view model. A failed lookup is
                            // printed and reported, and a new SplitFrameViewModel is built
                            // reflectively outside any store, so a live owner never yields null.
                            runCatching {
                                owner.viewModelStore.getViewModel(
                                    SplitFrameViewModel::class.java,
                                    owner.getViewModelFactory(),
                                    null
                                )
                            }.onFailure {
                                it.printStackTrace()
                                reportError(it, "viewmodel_create_exception", null)
                            }.getOrNull()
                                ?: SplitFrameViewModel::class.java.getDeclaredConstructor()
                                    .newInstance()
                        }
                    }
                }
                is Fragment -> {
                    // Fragment owners resolve their parent through the fragment-specific source.
                    // The null rules and failure handling match the activity branch.
                    val splitFrameViewModelTarget = cpParentOwnerSourceFragment(baseLifecycleOwner)
                    lazy(LazyThreadSafetyMode.NONE) {
                        val owner = splitFrameViewModelTarget()
                        if (owner == null || !owner.isOwnerAlive() || owner !is ViewModelStoreOwner) {
                            null
                        } else {
                            runCatching {
                                owner.viewModelStore.getViewModel(
                                    SplitFrameViewModel::class.java,
                                    owner.getViewModelFactory(),
                                    null
                                )
                            }.onFailure {
                                it.printStackTrace()
                                reportError(it, "viewmodel_create_exception", null)
                            }.getOrNull()
                                ?: SplitFrameViewModel::class.java.getDeclaredConstructor()
                                    .newInstance()
                        }
                    }
                }
                is RecyclerItemLifecycleOwner -> {
                    // Recycler item owners use their own source. Everything else matches the
                    // activity branch.
                    val splitFrameViewModelTarget = cpParentOwnerSourceRecyclerItem(baseLifecycleOwner)
                    lazy(LazyThreadSafetyMode.NONE) {
                        val owner = splitFrameViewModelTarget()
                        if (owner == null || !owner.isOwnerAlive() || owner !is ViewModelStoreOwner) {
                            null
                        } else {
                            runCatching {
                                owner.viewModelStore.getViewModel(
                                    SplitFrameViewModel::class.java,
                                    owner.getViewModelFactory(),
                                    null
                                )
                            }.onFailure {
                                it.printStackTrace()
                                reportError(it, "viewmodel_create_exception", null)
                            }.getOrNull()
                                ?: SplitFrameViewModel::class.java.getDeclaredConstructor()
                                    .newInstance()
                        }
                    }
                }
                else -> {
                    // When EnvFlags.enabled is set, construction throws for any other owner type.
                    // Otherwise the component is still built, and getSplitFrameViewModel returns
                    // null.
                    if (EnvFlags.enabled) {
                        throw IllegalAccessException("LifecycleOwner is not Activity、Fragment、ViewSelfLifeCycleOwner")
                    } else {
                        // Other owners have no parent split-frame view model
                        lazy<ViewModel?> { null }
                    }
                }
            }
        } else {
            throw IllegalAccessException("LifecycleOwner is not ViewModelStoreOwner")
        }
    }

    /**
     * Registers two observers. The first, on baseLifecycleOwner, forwards all six events. The
     * second, on the owner returned by resolveViewLifecycleOwner, forwards only create and
     * destroy, to the View hooks. In every event the Anchor hook runs before the plain hook inside
     * one catch, so a throw from the Anchor hook also skips the plain hook.
     */
    private fun addLifecycleObserver() {
        // Set before addObserver. addObserver replays past events synchronously, so isAttached
        // already reads true inside those replayed hooks.
        attached = true
        val lifecycleObserver = object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                // With catching on, a throw is printed, then rethrown if EnvFlags.enabled is set
                // and otherwise logged through BM.community(). With catching off, it reaches the
                // lifecycle dispatcher unchanged.
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onCreateAnchor(owner)
                        this@BaseComponent.onCreate(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onCreateAnchor(owner)
                    this@BaseComponent.onCreate(owner)
                }
            }

            // Teardown keeps the same order as creation: onDestroyAnchor runs before the subclass
            // onDestroy.
            override fun onDestroy(owner: LifecycleOwner) {
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onDestroyAnchor(owner)
                        this@BaseComponent.onDestroy(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onDestroyAnchor(owner)
                    this@BaseComponent.onDestroy(owner)
                }
            }

            // Pause, resume, start and stop below repeat the same shape: Anchor hook, then plain
            // hook, under one shared catch policy.
            override fun onPause(owner: LifecycleOwner) {
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onPauseAnchor(owner)
                        this@BaseComponent.onPause(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onPauseAnchor(owner)
                    this@BaseComponent.onPause(owner)
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onResumeAnchor(owner)
                        this@BaseComponent.onResume(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onResumeAnchor(owner)
                    this@BaseComponent.onResume(owner)
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onStartAnchor(owner)
                        this@BaseComponent.onStart(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onStartAnchor(owner)
                    this@BaseComponent.onStart(owner)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onStopAnchor(owner)
                        this@BaseComponent.onStop(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onStopAnchor(owner)
                    this@BaseComponent.onStop(owner)
                }
            }
        }
        // Adding to a lifecycle that is already past CREATED replays onCreate, and onStart or
        // onResume as applicable, right away. A component attached late still receives the earlier
        // hooks.
        baseLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        this.lifecycleObserver = lifecycleObserver
        // Maps only create and destroy of the view lifecycle to onCreateView and onDestroyView.
        // Those hooks therefore follow the view lifecycle rather than the owner's own events.
        val viewLifecycleObserver = object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onCreateViewAnchor(owner)
                        onCreateView(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onCreateViewAnchor(owner)
                    onCreateView(owner)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onDestroyViewAnchor(owner)
                        onDestroyView(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onDestroyViewAnchor(owner)
                    onDestroyView(owner)
                }
            }
        }
        // When resolveViewLifecycleOwner returns baseLifecycleOwner itself, both observers sit on
        // the same lifecycle, and each create or destroy event triggers both the plain and the
        // View hooks.
        baseLifecycleOwner.resolveViewLifecycleOwner().lifecycle.addObserver(viewLifecycleObserver)
        this.viewLifecycleObserver = viewLifecycleObserver
    }

    /**
     * The delegate is typed ViewModel, so this cast throws ClassCastException if the produced
     * instance is of another class. The first call triggers creation.
     */
    private fun getComponentSplitFrameViewModel(): ComponentSplitFrameViewModel {
        return componentSplitFrameViewModelDelegate.value as ComponentSplitFrameViewModel
    }

    /**
     * A null delegate value passes through the nullable cast as null. The first call runs the
     * parent-owner lookup set up in init.
     */
    private fun getSplitFrameViewModel(): SplitFrameViewModel? {
        return splitFrameViewModelDelegate.value as SplitFrameViewModel?
    }

    /**
     * Reads the cached result of comparing splitFramePriority with VIP.
     */
    private fun isSplitFrameVip(): Boolean {
        return isSplitFrameVipDelegate.value
    }

    /**
     * The plain hooks here are gated per method by ComponentConfigManager.isMethodEnabled and
     * wrapped in addTaskOrRun under an id built from the owner hash, class name and event. The
     * Anchor hooks run synchronously on every event, whatever the config says.
     */
    private fun addSplitFrameLifecycleObserver() {
        attached = true
        val componentClass = this::class.java
        val componentName = this::class.java.simpleName
        // Example: a component class named FeedCard, on an owner whose hashCode is 12345, gets the
        // prefix owner_12345_FeedCard, and its start task id is owner_12345_FeedCard_onStart.
        val logPrefix = "owner_${baseLifecycleOwner.hashCode()}_$componentName"
        val lifecycleObserver = object : DefaultLifecycleObserver {

            // Both create anchors run at once here, so there is no view observer for creation in
            // this path.
            override fun onCreate(owner: LifecycleOwner) {
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onCreateAnchor(owner)
                        onCreateViewAnchor(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onCreateAnchor(owner)
                    onCreateViewAnchor(owner)
                }
                // The create methods pass true as the fourth argument, while every other method
                // passes false. Either flag enables both onCreate and onCreateView, because they
                // share one task.
                if (ComponentConfigManager.isMethodEnabled(
                        componentClass,
                        componentName,
                        ComponentMethod.OnCreate,
                        true
                    ) || ComponentConfigManager.isMethodEnabled(
                        componentClass,
                        componentName,
                        ComponentMethod.OnCreateView,
                        true
                    )
                ) {
                    addTaskOrRun("${logPrefix}_onCreate") {
                        if (ComponentConfigHelper.isUseCatching) {
                            runCatching {
                                this@BaseComponent.onCreate(owner)
                                onCreateView(owner)
                            }.onFailure {
                                it.printStackTrace()
                                if (EnvFlags.enabled) {
                                    throw it
                                } else {
                                    BM.community().logException("community_component_add_exception", it, null)
                                }
                            }
                        } else {
                            this@BaseComponent.onCreate(owner)
                            onCreateView(owner)
                        }
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // When the owner has no separate view lifecycle, view teardown is folded into this
                // event. onDestroyViewAnchor runs before onDestroyAnchor, then onDestroyView runs
                // before onDestroy in one task.
                if (owner.resolveViewLifecycleOwner() == owner) {
                    if (ComponentConfigHelper.isUseCatching) {
                        runCatching {
                            onDestroyViewAnchor(owner)
                            onDestroyAnchor(owner)
                        }.onFailure {
                            it.printStackTrace()
                            if (EnvFlags.enabled) {
                                throw it
                            } else {
                                BM.community().logException("community_component_add_exception", it, null)
                            }
                        }
                    } else {
                        onDestroyViewAnchor(owner)
                        onDestroyAnchor(owner)
                    }
                    // Enabling either OnDestroyView or OnDestroy runs both hooks. Neither can run
                    // without the other here.
                    if (ComponentConfigManager.isMethodEnabled(
                            componentClass,
                            componentName,
                            ComponentMethod.OnDestroyView,
                            false
                        ) || ComponentConfigManager.isMethodEnabled(
                            componentClass,
                            componentName,
                            ComponentMethod.OnDestroy,
                            false
                        )
                    ) {
                        addTaskOrRun("${logPrefix}_onDestroy_view") {
                            if (ComponentConfigHelper.isUseCatching) {
                                runCatching {
                                    onDestroyView(owner)
                                    this@BaseComponent.onDestroy(owner)
                                }.onFailure {
                                    it.printStackTrace()
                                    if (EnvFlags.enabled) {
                                        throw it
                                    } else {
                                        BM.community().logException("community_component_add_exception", it, null)
                                    }
                                }
                            } else {
                                onDestroyView(owner)
                                this@BaseComponent.onDestroy(owner)
                            }
                        }
                    }
                } else {
                    // The owner has a separate view lifecycle, so only owner teardown happens
                    // here. View teardown comes from the view observer registered below.
                    if (ComponentConfigHelper.isUseCatching) {
                        runCatching {
                            onDestroyAnchor(owner)
                        }.onFailure {
                            it.printStackTrace()
                            if (EnvFlags.enabled) {
                                throw it
                            } else {
                                BM.community().logException("community_component_add_exception", it, null)
                            }
                        }
                    } else {
                        onDestroyAnchor(owner)
                    }
                    if (ComponentConfigManager.isMethodEnabled(
                            componentClass,
                            componentName,
                            ComponentMethod.OnDestroy,
                            false
                        )
                    ) {
                        addTaskOrRun("${logPrefix}_onDestroy") {
                            if (ComponentConfigHelper.isUseCatching) {
                                runCatching {
                                    this@BaseComponent.onDestroy(owner)
                                }.onFailure {
                                    it.printStackTrace()
                                    if (EnvFlags.enabled) {
                                        throw it
                                    } else {
                                        BM.community().logException("community_component_add_exception", it, null)
                                    }
                                }
                            } else {
                                this@BaseComponent.onDestroy(owner)
                            }
                        }
                    }
                }
            }

            // Pause, resume, start and stop share one shape: the Anchor hook runs synchronously,
            // then the plain hook runs as a task only when its own method is enabled.
            override fun onPause(owner: LifecycleOwner) {
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onPauseAnchor(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onPauseAnchor(owner)
                }
                if (ComponentConfigManager.isMethodEnabled(
                        componentClass,
                        componentName,
                        ComponentMethod.OnPause,
                        false
                    )
                ) {
                    addTaskOrRun("${logPrefix}_onPause") {
                        if (ComponentConfigHelper.isUseCatching) {
                            runCatching {
                                this@BaseComponent.onPause(owner)
                            }.onFailure {
                                it.printStackTrace()
                                if (EnvFlags.enabled) {
                                    throw it
                                } else {
                                    BM.community().logException("community_component_add_exception", it, null)
                                }
                            }
                        } else {
                            this@BaseComponent.onPause(owner)
                        }
                    }
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onResumeAnchor(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onResumeAnchor(owner)
                }
                if (ComponentConfigManager.isMethodEnabled(
                        componentClass,
                        componentName,
                        ComponentMethod.OnResume,
                        false
                    )
                ) {
                    addTaskOrRun("${logPrefix}_onResume") {
                        if (ComponentConfigHelper.isUseCatching) {
                            runCatching {
                                this@BaseComponent.onResume(owner)
                            }.onFailure {
                                it.printStackTrace()
                                if (EnvFlags.enabled) {
                                    throw it
                                } else {
                                    BM.community().logException("community_component_add_exception", it, null)
                                }
                            }
                        } else {
                            this@BaseComponent.onResume(owner)
                        }
                    }
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onStartAnchor(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onStartAnchor(owner)
                }
                if (ComponentConfigManager.isMethodEnabled(
                        componentClass,
                        componentName,
                        ComponentMethod.OnStart,
                        false
                    )
                ) {
                    addTaskOrRun("${logPrefix}_onStart") {
                        if (ComponentConfigHelper.isUseCatching) {
                            runCatching {
                                this@BaseComponent.onStart(owner)
                            }.onFailure {
                                it.printStackTrace()
                                if (EnvFlags.enabled) {
                                    throw it
                                } else {
                                    BM.community().logException("community_component_add_exception", it, null)
                                }
                            }
                        } else {
                            this@BaseComponent.onStart(owner)
                        }
                    }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                if (ComponentConfigHelper.isUseCatching) {
                    runCatching {
                        onStopAnchor(owner)
                    }.onFailure {
                        it.printStackTrace()
                        if (EnvFlags.enabled) {
                            throw it
                        } else {
                            BM.community().logException("community_component_add_exception", it, null)
                        }
                    }
                } else {
                    onStopAnchor(owner)
                }
                if (ComponentConfigManager.isMethodEnabled(
                        componentClass,
                        componentName,
                        ComponentMethod.OnStop,
                        false
                    )
                ) {
                    addTaskOrRun("${logPrefix}_onStop") {
                        if (ComponentConfigHelper.isUseCatching) {
                            runCatching {
                                this@BaseComponent.onStop(owner)
                            }.onFailure {
                                it.printStackTrace()
                                if (EnvFlags.enabled) {
                                    throw it
                                } else {
                                    BM.community().logException("community_component_add_exception", it, null)
                                }
                            }
                        } else {
                            this@BaseComponent.onStop(owner)
                        }
                    }
                }
            }
        }
        // Registered only after every callback is built. The synchronous replay of past events can
        // reach addTaskOrRun and resolve the parent view model at this point.
        baseLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        this.lifecycleObserver = lifecycleObserver
        // A separate view observer is added only when the view lifecycle owner differs from
        // baseLifecycleOwner. Otherwise view teardown is handled by the owner observer above.
        if (baseLifecycleOwner.resolveViewLifecycleOwner() != baseLifecycleOwner) {
            val viewLifecycleObserver = object : DefaultLifecycleObserver {

                // Only destroy is observed here; view creation is covered by the owner observer's
                // onCreate.
                override fun onDestroy(owner: LifecycleOwner) {
                    if (ComponentConfigHelper.isUseCatching) {
                        runCatching {
                            onDestroyViewAnchor(owner)
                        }.onFailure {
                            it.printStackTrace()
                            if (EnvFlags.enabled) {
                                throw it
                            } else {
                                BM.community().logException("community_component_add_exception", it, null)
                            }
                        }
                    } else {
                        onDestroyViewAnchor(owner)
                    }
                    if (ComponentConfigManager.isMethodEnabled(
                            componentClass,
                            componentName,
                            ComponentMethod.OnDestroyView,
                            false
                        )
                    ) {
                        addTaskOrRun("${logPrefix}_onDestroyView") {
                            if (ComponentConfigHelper.isUseCatching) {
                                runCatching {
                                    onDestroyView(owner)
                                }.onFailure {
                                    it.printStackTrace()
                                    if (EnvFlags.enabled) {
                                        throw it
                                    } else {
                                        BM.community().logException("community_component_add_exception", it, null)
                                    }
                                }
                            } else {
                                onDestroyView(owner)
                            }
                        }
                    }
                }
            }
            baseLifecycleOwner.resolveViewLifecycleOwner().lifecycle.addObserver(viewLifecycleObserver)
            this.viewLifecycleObserver = viewLifecycleObserver
        }
    }

    /**
     * Reading the split-frame view model triggers its lazy parent lookup on the first call, so the
     * lookup happens during the first gated lifecycle event. The run block returns action()'s
     * Unit, which is never null, so the elvis branch runs only when the view model is null and the
     * action runs exactly once.
     */
    internal fun addTaskOrRun(taskId: String, action: () -> Unit) {
        // The action runs right away whether or not a split-frame view model exists
        getSplitFrameViewModel()?.run {
            isSplitFrameVip()
            val priority = TaskKey.HighPriority
            action()
        } ?: action()
    }

    /**
     * The base value follows the attached flag, which both registration methods set and detach()
     * clears.
     */
    open val isAttached: Boolean
        get() = attached

    /**
     * Returns NORMAL unless overridden. isSplitFrameVip compares this value with VIP once and
     * caches the result.
     */
    open val splitFramePriority: SplitFramePriority
        get() = SplitFramePriority.NORMAL

    /**
     * Returns true for every instance unless a subclass overrides it.
     */
    override fun needAutoAttach(): Boolean {
        return true
    }

    /**
     * Removes both stored observers. The view observer is removed from the lifecycle resolved now,
     * so it is removed only if resolveViewLifecycleOwner returns the same owner as at
     * registration. Removal dispatches no events, and the references are kept, so a repeated
     * detach only repeats no-op removals.
     */
    open fun detach() {
        attached = false
        lifecycleObserver?.run {
            baseLifecycleOwner.lifecycle.removeObserver(this)
        }
        this.viewLifecycleObserver?.run {
            baseLifecycleOwner.resolveViewLifecycleOwner().lifecycle.removeObserver(this)
        }
    }

    /**
     * Uses addLifecycleObserver, the path that calls every hook directly without config gating.
     */
    override fun attach() {
        // Creates the component split-frame view model before observing the lifecycle
        getComponentSplitFrameViewModel()
        addLifecycleObserver()
    }

    /**
     * The hooks below are empty defaults. For each event the Anchor variant runs first, and in the
     * split-frame path the Anchor variant runs even when config disables the plain hook.
     */
    open fun onCreate(owner: LifecycleOwner) {
    }

    open fun onCreateAnchor(owner: LifecycleOwner) {
    }

    /**
     * Fires on the view lifecycle's create in the direct path, or together with onCreate in the
     * split-frame path.
     */
    open fun onCreateView(owner: LifecycleOwner) {
    }

    open fun onCreateViewAnchor(owner: LifecycleOwner) {
    }

    open fun onDestroy(owner: LifecycleOwner) {
    }

    open fun onDestroyAnchor(owner: LifecycleOwner) {
    }

    /**
     * In the split-frame path with a shared lifecycle, this runs before onDestroy within the same
     * task.
     */
    open fun onDestroyView(owner: LifecycleOwner) {
    }

    open fun onDestroyViewAnchor(owner: LifecycleOwner) {
    }

    open fun onPause(owner: LifecycleOwner) {
    }

    open fun onPauseAnchor(owner: LifecycleOwner) {
    }

    open fun onResume(owner: LifecycleOwner) {
    }

    open fun onResumeAnchor(owner: LifecycleOwner) {
    }

    open fun onStart(owner: LifecycleOwner) {
    }

    open fun onStartAnchor(owner: LifecycleOwner) {
    }

    open fun onStop(owner: LifecycleOwner) {
    }

    open fun onStopAnchor(owner: LifecycleOwner) {
    }

    /**
     * Applies the observers' catch policy to any block, passing the receiver as its argument. The
     * block's result is discarded. Because the function is inline, a rethrow surfaces at the
     * caller's frame.
     */
    inline fun <T, R> T.runCatchingWithBM(block: (T) -> R) {
        if (ComponentConfigHelper.isUseCatching) {
            runCatching {
                block(this)
            }.onFailure {
                it.printStackTrace()
                if (EnvFlags.enabled) {
                    throw it
                } else {
                    BM.community().logException("community_component_add_exception", it, null)
                }
            }
        } else {
            block(this)
        }
    }

    /**
     * The reified T supplies the class, and the view is passed along with componentManager.owner.
     */
    inline fun <reified T : BaseComponent> addComponent(view: View) {
        componentManager.addComponent(T::class.java, componentManager.owner, view)
    }

    /**
     * Passes the same arguments to componentManager as addComponent with a view.
     */
    inline fun <reified T : BaseComponent> addAnchorComponent(view: View) {
        componentManager.addComponent(T::class.java, componentManager.owner, view)
    }

    /**
     * config is passed through as given, including null.
     */
    inline fun <reified T : BaseComponent> addConfigComponent(view: View, config: Any?) {
        componentManager.addComponent(T::class.java, componentManager.owner, view, config)
    }

    /**
     * Same as the view variant, but with a ViewBinding in place of the view.
     */
    inline fun <reified T : BaseComponent> addComponent(binding: ViewBinding) {
        componentManager.addComponent(T::class.java, componentManager.owner, binding)
    }

    inline fun <reified T : BaseComponent> addAnchorComponent(binding: ViewBinding) {
        componentManager.addComponent(T::class.java, componentManager.owner, binding)
    }

    /**
     * Binding and config are both passed through as given.
     */
    inline fun <reified T : BaseComponent> addConfigComponent(binding: ViewBinding, config: Any?) {
        componentManager.addComponent(
            T::class.java,
            componentManager.owner,
            binding,
            config
        )
    }

    /**
     * For components that have no view: only the class and the owner are passed.
     */
    inline fun <reified T : BaseComponent> addNoViewComponent() {
        componentManager.addComponent(T::class.java, componentManager.owner)
    }

}
