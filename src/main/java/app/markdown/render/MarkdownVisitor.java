package app.markdown.render;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.cpuprofiler.core.data.RenderProps;

import java.util.HashMap;
import java.util.Map;

import node.Node;

/**
 * Visitor that walks the markdown tree, writing text and spans into a
 * {@link SpannedStringBuilder}. Node visitors are looked up by node class.
 */
public final class MarkdownVisitor implements Visitor {
	public final SpannedStringBuilder output;

	public final RenderContext renderContext;
	public final Map<Class<? extends Node>, NodeVisitor<? extends Node>> nodeVisitors;
	public final RenderProps renderProps;
	public final VisitorListener listener;

	public MarkdownVisitor(
		@NonNull RenderContext renderContext,
		@NonNull RenderProps renderProps,
		@NonNull SpannedStringBuilder output,
		@NonNull Map<Class<? extends Node>, NodeVisitor<? extends Node>> nodeVisitors,
		@NonNull VisitorListener listener
	) {
		super();
		this.renderContext = renderContext;
		this.renderProps = renderProps;
		this.output = output;
		this.nodeVisitors = nodeVisitors;
		this.listener = listener;

	}

	/**
	 * Only notifies the listener; the node argument is not passed on.
	 */
	public final void notifyStart(@NonNull Node node) {
		listener.onVisitStart(this);
	}

	public final void dispatchNode(@NonNull Node node) {
		listener.onVisitNode(this, node);
	}

	@SuppressWarnings("unchecked")
	public final void visitNodeByType(@NonNull Node node) {
		// Look up the visitor registered for this node type
		Class<? extends Node> nodeType = node.getClass();
		// Lookup uses the exact class, so a subclass of a registered type falls back to
		// visitChildren.
		NodeVisitor<Node> visitor = (NodeVisitor<Node>) this.nodeVisitors.get(nodeType);


		if (visitor != null) {
			visitor.visit(this, node);
		} else {
			visitChildren(node);
		}
	}

	/**
	 * Visits the children of a markdown node in order. The next sibling is read
	 * before each child is visited.
	 *
	 * @param node the parent markdown AST node
	 */
	public final void visitChildren(@NonNull Node node) {
		// Reading next first means a visit that unlinks or moves the child does not change which
		// sibling is visited next.
		Node child = node.firstChild;
		Node next;

		while (child != null) {
	    next = child.next;
	    child.accept(this);
	    child = next;
  	}
	}

	public final int getLength() {
		return output.length();
	}

	/**
	 * start should be the output length taken before the node's text was written; spans cover
	 * start to the current length. The registry must be a RendererRegistry, or the cast throws
	 * ClassCastException.
	 */
	public final <N extends Node> void renderSpans(@NonNull N node, int start) {
		Class<? extends Node> nodeType = node.getClass();

	  // Get renderer for this node type from the registry
		NodeRenderer renderer = ((RendererRegistry) this.renderContext.nodeRegistry).renderers.get(nodeType);

		if (renderer != null) {
			// Render styling (returns object or Object[] of styling objects)
			Object stylingObjects = renderer.render(this.renderContext, this.renderProps);

			// A null result, or an empty range when the node wrote no text, adds no span.
			SpannedStringBuilder.applySpanIfValid(output, stylingObjects, start, output.length());
		}
	}

	/**
	 * Ensures output ends with a newline character if not already present.
	 * Useful for maintaining proper line breaks in block elements.
	 */
	public final void ensureNewline() {
		// Empty output gets no newline, so output never begins with a blank line.
		if (!(output.length() > 0) || '\n' == output.charAt(output.length() - 1)) return;

		output.appendChar('\n');
	}

	/**
	 * Collects node visitors by node type; adding returns the builder itself.
	 */
	public static final class VisitorBuilder implements VisitorPlugin {

		public final HashMap<Class<? extends Node>, NodeVisitor<? extends Node>> nodeVisitors = new HashMap<>();
		public VisitorListener listener;

		/**
		 * Adding a class again replaces its visitor; a null visitor makes that type fall back to
		 * visitChildren.
		 */
		@NonNull
		public VisitorBuilder addNodeVisitor(
			@NonNull Class<? extends Node> clazz,
			@Nullable NodeVisitor<? extends Node> visitor
		){
			nodeVisitors.put(clazz, visitor);
			return this;
		}
	}
}
