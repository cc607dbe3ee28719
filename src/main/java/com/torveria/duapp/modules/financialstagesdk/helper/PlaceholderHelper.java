/*
 * Declares an empty final class with no members or behaviour.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

public final class PlaceholderHelper {}
