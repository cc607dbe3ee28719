package app.log;

/**
 * The type that com.torveria.duapp.common.utils.TextBlankUtils is declared as; it holds no
 * members of its own.
 */
public interface AttachCallback {
}
