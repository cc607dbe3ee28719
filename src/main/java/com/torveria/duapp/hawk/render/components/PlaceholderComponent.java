/*
 * Empty final class with no members or behavior.
 */
package com.torveria.duapp.hawk.render.components;

public final class PlaceholderComponent {
}
