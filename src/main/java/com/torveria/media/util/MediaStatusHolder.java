/*
 * Declares an empty final holder class with no fields or methods.
 */
package com.torveria.media.util;

public final class MediaStatusHolder {
}
