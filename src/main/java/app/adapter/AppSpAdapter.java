/*
 * Maps the library's key-value get and put onto MmkvUtils, passing null as its third argument.
 */
package app.adapter;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.fenriria.adapter.SpAdapter;

import org.jetbrains.annotations.Nullable;

public final class AppSpAdapter implements SpAdapter {
    @Override
    public final <T> T get(@Nullable String str, T t) {
        // Unchecked cast: a stored value of another type fails where the caller uses it.
        return (T) MmkvUtils.get(t, str, null);
    }

    @Override
    public final void put(@Nullable String str, @Nullable Object obj) {
        MmkvUtils.put(obj, str, null);
    }
}
