/*
 * Holds the shared texts, close flag and click listeners for the fragment-based update dialogs,
 * and routes every lifecycle callback through BaseUpdateNewDialog_boostWeave. Each override hands
 * control to a weave function. That function calls back through a companion invokeSuper helper
 * into a private superX method, which finally runs BaseDialogFragment's implementation. The
 * helpers are needed because only code inside this class can make a super call, and the companion
 * may reach the private methods.
 */
package com.torveria.duapp.common.helper.update.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.common.dialog.BaseDialogFragment

abstract class BaseUpdateNewDialog : BaseDialogFragment() {
    @JvmField
    var negativeClickListener: View.OnClickListener? = null
    @JvmField
    var positiveClickListener: View.OnClickListener? = null
    @JvmField
    var closeClickListener: View.OnClickListener? = null

    @JvmField var title: String? = null
    @JvmField var content: String? = null
    @JvmField var negativeText: String? = null
    @JvmField var positiveText: String? = null
    /**
     * Defaults to false, so the close icon stays hidden unless this is set.
     */
    @JvmField var showClose: Boolean = false

    companion object {
        @JvmStatic
        fun invokeSuperOnCreate(dialog: BaseUpdateNewDialog, savedInstanceState: Bundle?) {
            dialog.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun invokeSuperOnStart(dialog: BaseUpdateNewDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun invokeSuperOnCreateView(
                dialog: BaseUpdateNewDialog,
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View? {
            return dialog.superOnCreateView(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun invokeSuperOnResume(dialog: BaseUpdateNewDialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun invokeSuperOnViewCreated(dialog: BaseUpdateNewDialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Nothing else runs here, so removing the weave call would also skip
        // BaseDialogFragment.onCreate.
        BaseUpdateNewDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return BaseUpdateNewDialog_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        BaseUpdateNewDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        BaseUpdateNewDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BaseUpdateNewDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    /**
     * Each private superX method is the one place this class calls into BaseDialogFragment for
     * that callback.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Returns whatever BaseDialogFragment produces, possibly null, back through the weave
        // unchanged.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun superOnResume() {
        super.onResume()
    }
}
