/*
 * Compares ImageSet values by updatedTime with the operands swapped, which gives descending order;
 * equal times return zero.
 */
package com.torveria.duapp.modules.imagepicker

import java.util.Comparator

class ImageSetComparator : Comparator<ImageSet> {

    // newest set first
    override fun compare(o1: ImageSet, o2: ImageSet): Int {
        return o2.updatedTime.compareTo(o1.updatedTime)
    }
}
