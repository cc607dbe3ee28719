/*
 * Creates a view for a given context and identifies it by a string key; creation may fail with
 * reflection exceptions.
 */
package app.viewcache;

import android.content.Context;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;

public interface ViewFactory {

    @NotNull
    String getKey();

    @NotNull
    View createView(@NotNull Context context) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
