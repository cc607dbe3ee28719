package com.torveria.duapp.modules.du_mall_common.extension;

/**
 * Declares no members of its own. It implemented kotlinx.coroutines.flow.c_2, an obfuscated name
 * that neither kotlinx-coroutines' API nor this tree declares, so it stands without it.
 */
public final class DebounceFlowCollector<T> {
}
