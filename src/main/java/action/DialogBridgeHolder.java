/*
 * Mutable static slot for the shared DialogBridge; null until assigned.
 */
package action;

import org.jetbrains.annotations.Nullable;

public final class DialogBridgeHolder {
    public static @Nullable DialogBridge instance;
}
