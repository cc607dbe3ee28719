package com.torveria.duapp.modules.du_mall_common.widget.auto_fit_v2

/**
 * The touch record an auto-fit bottom layout keeps: each touch calls onTouch (or clear), and a
 * failed touch dispatch is reported with getText() as its source. The layouts use EmptyHolder.EMPTY
 * unless a subclass hands in its own.
 */
interface IAntiMachineConfig {

    fun onTouch()

    fun clear()

    fun getText(): String

    object EmptyHolder {
        /** Records nothing and reports an empty source. */
        @JvmField
        val EMPTY: IAntiMachineConfig = object : IAntiMachineConfig {
            override fun onTouch() {}

            override fun clear() {}

            override fun getText(): String = ""
        }
    }
}
