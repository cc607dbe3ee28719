package com.torveria.duapp.libs.common_search.utils;

/**
 * Empty class; it declares no fields or methods.
 */
public final class SearchUtilsPlaceholder {
}
