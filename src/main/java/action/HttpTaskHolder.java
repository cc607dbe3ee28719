/*
 * Mutable static slot for the shared HttpTaskStarter; null until assigned.
 */
package action;

import org.jetbrains.annotations.Nullable;

public final class HttpTaskHolder {
    public static @Nullable HttpTaskStarter starter;
}
