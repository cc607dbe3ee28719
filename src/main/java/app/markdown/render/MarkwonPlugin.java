/*
 * Contract for a markdown rendering plugin: hooks before and after text is set on a TextView, a
 * hook that returns rewritten source text, configuration hooks that receive the parser,
 * renderer-registry, render-context, visitor and image builders, a per-node visit callback and a
 * reset callback.
 */
package app.markdown.render;

import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;

import node.Node;

import parser.MiniLogger;

import spanner.Spanner;

public interface MarkwonPlugin {
	void beforeSetText(@NonNull TextView textView);

	void afterSetText(@NonNull TextView textView, @NonNull Spanned markdown);

	@NonNull
	String processMarkdown(@NonNull String markdown);

	void configureParser(@NonNull MiniLogger.ParserBuilder builder);

	void configureRenderers(@NonNull RendererRegistry.RendererRegistryBuilder builder);

	void configureVisitor(@NonNull RenderContext.RenderContextBuilder builder);

	void configureSpans(@NonNull MarkdownVisitor.VisitorBuilder builder);

	void configureImages(@NonNull Spanner.Builder builder);

	void visitNode(@NonNull Node node, @NonNull MarkdownVisitor visitor);

	void onReset();
}
