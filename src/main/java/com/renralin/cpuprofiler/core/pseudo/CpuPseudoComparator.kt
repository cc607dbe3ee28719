package com.renralin.cpuprofiler.core.pseudo

/** Orders cores by index. */
object CpuPseudoComparator : Comparator<CpuPseudo> {
    override fun compare(o1: CpuPseudo, o2: CpuPseudo): Int = o1.cpuIndex.compareTo(o2.cpuIndex)
}
