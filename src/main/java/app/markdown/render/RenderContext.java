/*
 * Immutable bundle of the parser, theme, renderer lookup, link resolver, span factory, image
 * provider and editor configuration. It is filled field by field from a mutable builder.
 */
package app.markdown.render;

import config.EditorConfig;
import config.RectProvider;
import config.Theme;

import image.ImageProvider;

import link.LinkResolver;

import parser.MiniLogger;

/**
 * Context object providing access to renderer resources and configuration.
 */
public final class RenderContext {

	public final MiniLogger parser;

    public final Theme theme;

    public final RendererLookup nodeRegistry;
    public final LinkResolver linkResolver;
    public final SpanFactory spanFactory;
    public final ImageProvider imageProvider;
    public final RectProvider editorConfig;

	/**
	 * Copies builder references as they stand: a field left unset on the builder becomes null
	 * here. Reassigning a builder field afterward does not change this context.
	 */
	public RenderContext(RenderContextBuilder builder) {
		parser = builder.parser;
		theme = builder.theme;
		imageProvider = builder.imageProvider;
		spanFactory = builder.spanFactory;
		linkResolver = builder.linkResolver;
		editorConfig = builder.editorConfig;
		nodeRegistry = builder.nodeRegistry;
	}

	/** Holds the values for constructing a RenderContext */
	public static final class RenderContextBuilder {
		public MiniLogger parser;
		public ImageProvider imageProvider;
		public NoOpNodeHandler spanFactory;
		public LinkResolver.Builder linkResolver;
		public EditorConfig editorConfig;
		public RendererLookup nodeRegistry;
		public Theme theme;
	}
}
