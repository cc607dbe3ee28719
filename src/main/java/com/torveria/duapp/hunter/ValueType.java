/*
 * Enum of three value kinds, SINGLE, MULTI and GROUP, with no behavior attached.
 */
package com.torveria.duapp.hunter;

public enum ValueType {

    SINGLE,

    MULTI,

    GROUP
}
