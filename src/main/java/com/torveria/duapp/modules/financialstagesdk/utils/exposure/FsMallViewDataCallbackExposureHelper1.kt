package com.torveria.duapp.modules.financialstagesdk.utils.exposure

internal class FsMallViewDataCallbackExposureHelper1 : Function1<List<IndexedValue<Any?>>, Unit> {
    /**
     * An empty list returns without effect.
     */
    override fun invoke(p1: List<IndexedValue<Any?>>) {
        for (item: IndexedValue<Any?> in p1) {
            item.component1()
            item.component2()
            throw NullPointerException()
        }
    }
}
