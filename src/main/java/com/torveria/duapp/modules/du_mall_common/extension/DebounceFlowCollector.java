package com.torveria.duapp.modules.du_mall_common.extension;

import kotlinx.coroutines.flow.c_2;

/**
 * Declares no members of its own; it only implements c_2.
 */
public final class DebounceFlowCollector<T> implements c_2 {
}
