package app.markdown.render;

import androidx.annotation.NonNull;

import node.ListItem;
import node.Node;

/**
 * Visitor handler for managing block-level spacing in the output.
 * Ensures proper paragraph separation based on node context.
 */
public class BlockSpacingHandler implements Visitor.VisitorListener {
	/**
	 * Every visit begins on a fresh line.
	 */
	@Override
	public final void onVisitStart(@NonNull Visitor visitor) {
		((MarkdownVisitor) visitor).ensureNewline();
	}

	@Override
	public void onVisitNode(@NonNull Visitor visitor, @NonNull Node node) {
		MarkdownVisitor mdVisitor = (MarkdownVisitor) visitor;


		// The last sibling gets no trailing break. A following list item gets one line break, and
		// any other block gets a blank line.
		if (node.next != null) {
			mdVisitor.ensureNewline();
			if (!(node.next instanceof ListItem)) {
				mdVisitor.output.appendChar('\n');
			}
		}
	}
}
