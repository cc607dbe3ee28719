/*
 * Hosts a NewMiniReactFragment as a child inside R.id.mainContainer and forwards loading-state,
 * bundle-refresh and activity-result calls to it. onViewCreated either reuses the child already
 * registered under its tag, for instance one the fragment manager has restored, or creates a new
 * one that carries miniOption in its arguments. It then stores the child in the inherited
 * reactFragment field, which every forwarding method reads. Forwarding calls made before that
 * assignment, or while reactFragment is not a NewMiniReactFragment, do nothing. The overridden
 * lifecycle steps measure wall-clock time around their work and report the start and end to
 * UIComponentDispatcher.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import boost.UIComponentDispatcher
import com.melnetec.seller.R
import com.torveria.duapp.modules.rn.mini.MiniReactFragment
import com.torveria.duapp.modules.rn.mini.MiniReactMainFragment
import com.torveria.duapp.modules.rn.utils.MiniError

class NewMiniReactMainFragment : MiniReactMainFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Returns null until onViewCreated has assigned reactFragment.
     */
    override fun getReactFragment(): MiniReactFragment? {
        return reactFragment
    }

    /**
     * The as? cast yields null when reactFragment is null or is another MiniReactFragment type, so
     * the forwarding methods below quietly do nothing in those cases.
     */
    fun getNewReactFragment(): NewMiniReactFragment? {
        return reactFragment as? NewMiniReactFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The start is taken before the lookup, so the reported interval covers finding or
        // creating the child and committing it.
        val startTime = System.currentTimeMillis()
        // Reuse an already attached child fragment, otherwise create one for the current option
        var fragment = childFragmentManager.findFragmentByTag("tag_new_runtime_react_fragment") as? NewMiniReactFragment
        if (fragment == null) {
            fragment = NewMiniReactFragment()
            fragment.arguments = Bundle().apply {
                // miniOption reaches the child only through these arguments, so a reused child
                // keeps the option it was created with.
                putParcelable("new_runtime_mini_option", miniOption)
            }
            // commitNow runs the transaction synchronously, so the child is attached before
            // reactFragment points at it; a plain commit would be deferred.
            childFragmentManager.beginTransaction()
                .replace(R.id.mainContainer, fragment, "tag_new_runtime_react_fragment")
                .commitNow()
        }
        reactFragment = fragment
        val endTime = System.currentTimeMillis()
        // Lifecycle timing is only reported for this exact class
        if (javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactMainFragment") {
            // A subclass instance fails the name check above, so it runs the same code without
            // reporting.
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(this, startTime, endTime)
        }
    }

    override fun showLoading() {
        getNewReactFragment()?.showLoading()
    }

    override fun showLoadSuccess() {
        getNewReactFragment()?.showLoadSuccess()
    }

    override fun showLoadFailed(error: MiniError, throwable: Throwable?) {
        getNewReactFragment()?.showLoadFailed(error, throwable)
    }

    override fun refreshBundle() {
        getNewReactFragment()?.refreshBundle()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getNewReactFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val startTime = System.currentTimeMillis()
        // The timestamps bracket the super call, so the report measures the inherited creation
        // work.
        super.onCreate(savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactMainFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(this, startTime, endTime)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val startTime = System.currentTimeMillis()
        // The returned view is the one the inherited implementation builds; only its timing is
        // added here.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactMainFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(this, startTime, endTime)
        }
        return view
    }

    override fun onResume() {
        val startTime = System.currentTimeMillis()
        // Same pattern as onCreate: the interval covers only super.onResume().
        super.onResume()
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactMainFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(this, startTime, endTime)
        }
    }

    override fun onStart() {
        val startTime = System.currentTimeMillis()
        super.onStart()
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactMainFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(this, startTime, endTime)
        }
    }
}
