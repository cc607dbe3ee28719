/*
 * Empty final class; each fragment's view setup creates a fresh instance.
 */
package com.torveria.duapp.libs.achilles.ui;

public final class ShieldLock {
}
