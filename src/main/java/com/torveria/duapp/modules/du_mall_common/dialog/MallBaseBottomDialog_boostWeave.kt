package com.torveria.duapp.modules.du_mall_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The end of the bottom dialogs' weaver chain: each subclass weaver times its dialog and calls
 * these, which run MallBaseBottomDialog's own onCreate, onCreateView and onStart.
 */
internal object MallBaseBottomDialog_boostWeave {

    @JvmStatic
    fun FragmentMethodWeaver_onCreate(dialog: MallBaseBottomDialog, savedInstanceState: Bundle?) {
        dialog.onCreateBody(savedInstanceState)
    }

    @JvmStatic
    fun FragmentMethodWeaver_onCreateView(
        dialog: MallBaseBottomDialog,
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return dialog.onCreateViewBody(inflater ?: LayoutInflater.from(dialog.requireContext()), container, savedInstanceState)
    }

    @JvmStatic
    fun FragmentMethodWeaver_onStart(dialog: MallBaseBottomDialog) {
        dialog.onStartBody()
    }
}
