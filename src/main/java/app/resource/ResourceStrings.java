package app.resource;

import app.router.ServiceLocator;

import org.jetbrains.annotations.NotNull;

public final class ResourceStrings {

    @NotNull
    public static String getString(int resId) {
        return ServiceLocator.Holder.instance.application.getString(resId);
    }
}
