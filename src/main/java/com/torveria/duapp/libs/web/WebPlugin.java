/*
 * Marker interface with no members.
 */
package com.torveria.duapp.libs.web;

public interface WebPlugin {
}
