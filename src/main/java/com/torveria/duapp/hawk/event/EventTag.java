/*
 * Empty marker interface with no methods to implement.
 */
package com.torveria.duapp.hawk.event;

public interface EventTag {
}
