/*
 * Empty abstract class; subclasses inherit no fields or methods from it.
 */
package com.torveria.duapp.libs.network.request.extension.du;

public abstract class DuResultBase {
}
