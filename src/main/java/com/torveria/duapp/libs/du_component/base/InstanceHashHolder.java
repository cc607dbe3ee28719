/*
 * Each instance captures its hashCode at construction. The class does not override hashCode, so
 * this is Object's identity hash, and it stays fixed for that instance.
 */
package com.torveria.duapp.libs.du_component.base;

public final class InstanceHashHolder {

    public final int hash = hashCode();
}
