package com.torveria.duapp.common.exposure

/**
 * One exposed list item, by its adapter position: the exposure callbacks receive them and order
 * them by position (ExposureItemComparator).
 */
class AreaPositionItem(@JvmField val position: Int)
