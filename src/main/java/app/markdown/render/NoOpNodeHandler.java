/*
 * Empty SpanFactory implementation that declares no members of its own.
 */
package app.markdown.render;

public final class NoOpNodeHandler implements SpanFactory {
}
