package com.renralin.cpuprofiler.core.pseudo

/** Orders idle states by index, shallowest first. */
class CpuIdleStateComparator : Comparator<CpuIdleState> {
    override fun compare(o1: CpuIdleState, o2: CpuIdleState): Int = o1.stateIndex.compareTo(o2.stateIndex)
}
