/*
 * Visitor contract for markdown nodes, with nested interfaces for a per-node-type handler, a
 * listener told at visit start and for each node, and an empty plugin marker.
 */
package app.markdown.render;

import androidx.annotation.NonNull;

import node.Node;
import node.Visitable;

/**
 * Interface for visitor pattern implementation for processing markdown nodes.
 */
public interface Visitor extends Visitable {
	public interface NodeVisitor<N extends Node> {
		void visit(@NonNull Visitor v, @NonNull N n);
	}

	public interface VisitorListener {
		void onVisitStart(@NonNull Visitor visitor);
		void onVisitNode(@NonNull Visitor visitor, @NonNull Node node);
	}

	public interface VisitorPlugin {

	}
}
