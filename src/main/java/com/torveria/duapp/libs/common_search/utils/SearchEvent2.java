package com.torveria.duapp.libs.common_search.utils;

/**
 * Marker interface with no members; SearchEventFlow limits its event type to it.
 */
public interface SearchEvent2 {
}
