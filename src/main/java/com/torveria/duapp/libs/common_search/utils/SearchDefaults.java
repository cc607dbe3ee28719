package com.torveria.duapp.libs.common_search.utils;

/**
 * Declares no fields or methods; the class body is empty.
 */
public final class SearchDefaults {
}
