package com.torveria.duapp.common.exposure;

/**
 * One exposed item; order is the position it was seen at, which ExposureComparator sorts by (null
 * first).
 */
public class ExposureEntry {
    public final Integer order;

    public ExposureEntry(Integer order) {
        this.order = order;
    }
}
