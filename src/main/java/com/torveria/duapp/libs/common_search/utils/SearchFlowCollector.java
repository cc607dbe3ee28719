package com.torveria.duapp.libs.common_search.utils;

/**
 * Generic class with no members of its own; it implements c_2.
 */
public final class SearchFlowCollector<T> implements kotlinx.coroutines.flow.c_2 {
}
