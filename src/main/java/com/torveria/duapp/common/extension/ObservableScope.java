/*
 * Declares an empty marker interface that adds no members.
 */
package com.torveria.duapp.common.extension;

public interface ObservableScope {
}
