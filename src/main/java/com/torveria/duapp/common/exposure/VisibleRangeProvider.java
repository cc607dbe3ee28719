/*
 * Lets custom layout managers report first and last visible positions for exposure.
 */
package com.torveria.duapp.common.exposure;

/**
 * 可见 range 数据提供器
 */
public interface VisibleRangeProvider {

    int findFirstVisibleItemPosition();

    int findLastVisibleItemPosition();
}
