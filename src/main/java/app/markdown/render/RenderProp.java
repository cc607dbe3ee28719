/*
 * Typed key for values stored in the map inside RenderProps. Identity is the name alone, so two
 * keys with equal names address the same entry whatever their type parameter.
 */
package app.markdown.render;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.cpuprofiler.core.data.RenderProps;

import java.util.HashMap;

/** Type-safe key for render properties. */
public final class RenderProp<T> {

	public final String name;

	public RenderProp(@NonNull String name) {
		this.name = name;
	}

	/**
	 * Retrieves the value of this prop from the given properties collection.
	 *
	 * @throws NullPointerException if the prop is not set
	 */
	@SuppressWarnings("unchecked")
	@NonNull
	public final T get(final @NonNull RenderProps renderProps) {
		HashMap props = (HashMap) renderProps.values;
		final Object value = props.get(this);

		// Because set removes the entry instead of storing null, a null here means the prop was
		// never set or was cleared. The exception carries the prop name.
		if (value == null) throw new NullPointerException(this.name);

		return (T) value;
	}

	@SuppressWarnings("unchecked")
	public final void set(final @NonNull RenderProps renderProps, final @Nullable T value) {
		HashMap props = (HashMap) renderProps.values;
		// Setting null deletes the entry, so a later get throws instead of returning null.
		if (value == null) props.remove(this);
		else props.put(this, value);
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null || RenderProp.class != obj.getClass()) return false;

		RenderProp<T> prop = (RenderProp<T>) obj;

		return name.equals(prop.name);
	}

	@Override
	public final int hashCode() {
		return name.hashCode();
	}

	@Override
	public final String toString() {
		return "Prop{name='" + name + '\'' + '}';
	}
}
