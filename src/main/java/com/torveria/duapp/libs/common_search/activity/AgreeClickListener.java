/*
 * Declares an empty final class that has no fields or methods.
 */
package com.torveria.duapp.libs.common_search.activity;

public final class AgreeClickListener {
}
