/*
 * Fragment base that times its lifecycle callbacks and forwards activity results. Each timed
 * callback reads the clock before and after the superclass call, then hands both times and this
 * fragment to UIComponentDispatcher, but only when the runtime class's canonical name equals the
 * string in the check. Activity results are pushed into busLiveData of extraViewModel for whoever
 * observes it. onCreate, onCreateView, onStart and onActivityResult are final, so subclasses keep
 * this behaviour, while onResume and onViewCreated stay open.
 */
package com.torveria.duapp.libs.du_component.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import boost.UIComponentDispatcher
import com.torveria.duapp.common.ui.BaseFragment

abstract class BaseComponentFragment : BaseFragment() {

    /**
     * Holder of busLiveData; onActivityResult writes each result into it through value.
     */
    val extraViewModel = cpViewModel<ExtraLifecycleViewModel>()

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Delivery is by assigning LiveData's value, which must happen on the main thread, where
        // onActivityResult is called; observers see only the latest result.
        extraViewModel.value.busLiveData.value =
            ActivityResultModel(requestCode = requestCode, resultCode = resultCode, data = data)
    }


    final override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before ComponentAdder is touched below, so its class initialisation counts in the
        // reported interval.
        val start = System.currentTimeMillis()
        // forces ComponentAdder's class initialisation
        ComponentAdder.componentEnabledMap
        super.onCreate(savedInstanceState)
        val end = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(this, start, end)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val start = System.currentTimeMillis()
        val ret = super.onCreateView(inflater, container, savedInstanceState)
        val end = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(this, start, end)
        }
        return ret
    }

    override fun onResume() {
        val start = System.currentTimeMillis()
        super.onResume()
        val end = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(this, start, end)
        }
    }

    final override fun onStart() {
        val start = System.currentTimeMillis()
        super.onStart()
        val end = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(this, start, end)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val start = System.currentTimeMillis()
        super.onViewCreated(view, savedInstanceState)
        val end = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.libs.du_component.base.BaseComponentFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(this, start, end)
        }
    }
}
