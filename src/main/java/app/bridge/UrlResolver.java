/*
 * Resolves a resource string against a base string into a non-null string.
 */
package app.bridge;

import org.jetbrains.annotations.NotNull;

public interface UrlResolver { @NotNull String resolve(@NotNull String base, @NotNull String resource); }
