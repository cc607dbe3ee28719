package app.markdown.render;

/**
 * Render context combining the render configuration with the visitor setup.
 */
public final class ConfiguredRenderContext extends RenderContextBase {

	public final Visitor.VisitorPlugin visitorPlugin;
	public final RenderContext context;
	/**
	 * Accepts a VisitorBuilder but keeps it only as a VisitorPlugin.
	 */
	public ConfiguredRenderContext(MarkdownVisitor.VisitorBuilder visitorPlugin, RenderContext context) {
		super();
		this.visitorPlugin = visitorPlugin;
		this.context = context;
	}
}
