package com.torveria.duapp.modules.rn.newruntime.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.react.modules.core.PermissionListener
import com.torveria.duapp.modules.rn.container.ContainerCallback
import com.torveria.duapp.modules.rn.container.MiniLaunchRequest
import com.torveria.duapp.modules.rn.container.MiniReactContainerController
import com.torveria.duapp.modules.rn.container.MiniReactHostDelegate
import com.torveria.duapp.modules.rn.container.MiniReactJsError
import com.torveria.duapp.modules.rn.base.observability.RuntimeName
import com.torveria.duapp.modules.rn.instance.api.InstanceMode
import com.torveria.duapp.modules.rn.instance.api.InstanceScene
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.mini.MiniReactFragment
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeEnvironment
import com.torveria.duapp.modules.rn.utils.MiniError
import com.torveria.duapp.modules.rn.widgets.MiniLoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import raltavex.MiniRuntimeInfo
import raltavex.RaltaVexError

/**
 * The new runtime's page: hosts one mini in a NonSavingRnContainer, shows the loading view while
 * MiniReactContainerController acquires an instance and starts it, and answers the built-in
 * bridge events. MiniReactFragment's own setup is skipped for this class (see its performOnCreate).
 */
class NewMiniReactFragment : MiniReactFragment() {

    companion object {
        const val initialFlag: Int = 0

        @JvmStatic
        fun `superOnCreate$face`(fragment: NewMiniReactFragment, savedInstanceState: Bundle?) {
            fragment.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun `superOnResume$face`(fragment: NewMiniReactFragment) {
            fragment.superOnResume()
        }

        @JvmStatic
        fun `superOnStart$face`(fragment: NewMiniReactFragment) {
            fragment.superOnStart()
        }

        @JvmStatic
        fun `superOnViewCreated$face`(fragment: NewMiniReactFragment, view: View?, savedInstanceState: Bundle?) {
            fragment.superOnViewCreated(view, savedInstanceState)
        }
    }

    var miniOption: MiniOption? = null
    var runtimeInfo: MiniRuntimeInfo? = null
    internal var containerController: MiniReactContainerController? = null
    private var loadingController: MiniLoadingController? = null
    private var scope: CoroutineScope? = null
    private var pageStartedAtMs = 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pageStartedAtMs = System.currentTimeMillis()
        val option = arguments?.getParcelable<MiniOption>("new_runtime_mini_option") ?: return
        miniOption = option
        val session = option.rnSessionID?.takeIf { it.isNotEmpty() } ?: MiniEnvironment.nextSessionId()
        sessionId = session
        runtimeInfo = MiniRuntimeInfo(
            session, option.miniId, RuntimeName.NEW, option.page, option.openWay.toString(),
            null, null, option.mainModuleName ?: option.miniId, true, null, null, 0x60
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NewMiniReactFragment_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return NewMiniReactFragment_boostWeave.FragmentMethodWeaver_onCreateView(
            this, inflater, container, savedInstanceState
        )
    }

    override fun onStart() {
        NewMiniReactFragment_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onResume() {
        NewMiniReactFragment_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        NewMiniReactFragment_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerInnerHandlers()
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View?, savedInstanceState: Bundle?) {
        if (view != null) {
            super.onViewCreated(view, savedInstanceState)
        }
        val root = view as? ViewGroup ?: return
        val option = miniOption
        val info = runtimeInfo
        if (option == null || info == null) {
            activity?.finish()
            return
        }
        loadingController = createLoadingUi(root, option, info)
        start(root)
    }

    private fun registerInnerHandlers() {
        registerInnerHandler("close", NewMiniReactFragment_registerInnerHandlers_1)
        registerInnerHandler("navigateBack", NewMiniReactFragment_registerInnerHandlers_2)
        registerInnerHandler("reload", NewMiniReactFragment_registerInnerHandlers_3(this))
        registerInnerHandler("navigateTo", NewMiniReactFragment_registerInnerHandlers_4(this))
    }

    private fun createLoadingUi(root: ViewGroup, option: MiniOption, info: MiniRuntimeInfo): MiniLoadingController {
        val controller = MiniLoadingController(
            option.debug == true, root.context, root, option, info, MiniRuntimeEnvironment.hostConfig,
            NewMiniReactFragment_createLoadingUi_2(this), NewMiniReactFragment_createLoadingUi_3(this),
            option.page ?: option.miniId, false
        )
        controller.attachLoadingView()
        return controller
    }

    /** Acquires an instance for the mini and mounts it into root; the callbacks below report back. */
    private fun start(root: ViewGroup) {
        val option = miniOption ?: return
        val info = runtimeInfo ?: return
        if (!MiniRuntimeEnvironment.isInstalled()) {
            showLoadFailed(MiniError.NotSupport, null)
            return
        }
        val controller = MiniReactContainerController(
            MiniRuntimeEnvironment.instanceManager, MiniReactHostDelegate(this), MiniRuntimeEnvironment.hostConfig
        )
        containerController = controller
        val request = MiniLaunchRequest(
            option.miniId, option.forceLocal, null, InstanceMode.NORMAL, option.mainModuleName,
            Bundle(option.params ?: Bundle()), info, pageStartedAtMs, attachTimeMillis
        )
        showLoading()
        val pageScope = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main).also { scope = it }
        pageScope.launch {
            controller.start(root, request, InstanceScene.PAGE_OPEN, containerCallback)
        }
    }

    /** Drops the running container and starts the mini again in the same view. */
    fun reload() {
        containerController?.destroy()
        containerController = null
        val root = view as? ViewGroup ?: return
        start(root)
    }

    fun refreshBundle() {
        reload()
    }

    fun showLoading() {
        loadingController?.loadingView?.showState(MiniLoadState.LOADING, null)
    }

    fun showLoadSuccess() {
        loadingController?.loaded = true
        loadingController?.loadingView?.showState(MiniLoadState.SUCCESS, null)
    }

    fun showLoadFailed(error: MiniError, throwable: Throwable?) {
        loadingController?.loadingView?.showState(MiniLoadState.FAIL, error)
    }

    /** Turns the container's launch and render outcomes into the loading view's states. */
    private val containerCallback = object : ContainerCallback {
        override fun onLaunchFailed() {
            showLoadFailed(MiniError.LoadFail, null)
        }

        override fun onContainerClosed() {
        }

        override fun onRenderFailed(error: RaltaVexError) {
            showLoadFailed(MiniError.LoadFail, null)
        }

        override fun onJsError(error: MiniReactJsError) {
        }

        override fun onFirstFrame() {
            showLoadSuccess()
        }

        override fun onRenderErrorCleared(error: RaltaVexError?) {
            showLoadSuccess()
        }
    }

    override fun onBackPressed(): Boolean = false

    fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        containerController?.handleKeyEvent(keyCode) ?: false

    fun handleKeyLongPress(keyCode: Int, event: KeyEvent): Boolean = false

    fun handleNewIntent(intent: Intent): Boolean = false

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean =
        containerController?.handleKeyEvent(keyCode) ?: false

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        containerController?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun requestPermissions(permissions: Array<out String>, requestCode: Int, listener: PermissionListener) {
        requestPermissions(permissions, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onDestroy() {
        containerController?.destroy()
        containerController = null
        scope?.cancel()
        scope = null
        super.onDestroy()
    }
}
