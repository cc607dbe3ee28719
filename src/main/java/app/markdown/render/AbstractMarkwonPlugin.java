/*
 * Base plugin with empty bodies for every MarkwonPlugin hook, so subclasses override only the
 * stages they need. processMarkdown is final and returns its input unchanged, so subclasses of
 * this base cannot rewrite the raw markdown text.
 */
package app.markdown.render;

import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;

import node.Node;

import parser.MiniLogger;

import spanner.Spanner;

public abstract class AbstractMarkwonPlugin implements MarkwonPlugin {

	@Override
	public void beforeSetText(@NonNull TextView textView) {
	}

	@Override
	public void afterSetText(@NonNull TextView textView, @NonNull Spanned markdown) {
	}

	@Override
	@NonNull
	public final String processMarkdown(@NonNull String markdown) {
		return markdown;
	}

	@Override
	public void configureParser(@NonNull MiniLogger.ParserBuilder builder) {
	}

	@Override
	public void configureRenderers(@NonNull RendererRegistry.RendererRegistryBuilder builder) {
	}

	@Override
	public void configureVisitor(@NonNull RenderContext.RenderContextBuilder builder) {
	}

	@Override
	public void configureSpans(@NonNull MarkdownVisitor.VisitorBuilder builder) {
	}

	@Override
	public void configureImages(@NonNull Spanner.Builder builder) {
	}

	@Override
	public void visitNode(@NonNull Node node, @NonNull MarkdownVisitor visitor) {
	}

	/**
	 * No state is held at this level, so reset has nothing to clear.
	 */
	@Override
	public void onReset() {
	}
}
