package app.markdown.render;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.cpuprofiler.core.data.RenderProps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import node.Node;

/**
 * Registry for node renderers that enables pluggable rendering behavior.
 *
 * Supports:
 * - Single renderer per node type
 * - Composite renderers for multiple behaviors
 */
public final class RendererRegistry implements RendererLookup {

	public final Map<Class<? extends Node>, NodeRenderer> renderers;

	/**
	 * Stores the given map itself, so later changes to that map show up in lookups.
	 */
	public RendererRegistry(@NonNull Map<Class<? extends  Node>, NodeRenderer> renderers) {
		super();
		this.renderers = renderers;
	}

	/** Collects renderers by node type. */
	public static final class RendererRegistryBuilder {
		/**
		 * Adding a type again replaces its renderer. A stored null renderer is treated as absent
		 * by renderSpans.
		 */
		public final HashMap<Class<? extends Node>, NodeRenderer> renderers = new HashMap<>(3);

		@NonNull
		public RendererRegistryBuilder addRenderer(
			@NonNull final Class<? extends Node> nodeType,
			@Nullable final NodeRenderer renderer
		) {
			renderers.put(nodeType, renderer);
			return this;
		}
	}

	/** Composite renderer that returns the results of all its renderers as an array. */
	public static final class CompositeRenderer implements NodeRenderer {

		public final ArrayList<Object> renderers = new ArrayList<>(3);
		/**
		 * The first renderer must also be a NodeRenderer, or render throws ClassCastException.
		 */
		public CompositeRenderer(@NonNull final NodeRenderer first, @NonNull final NodeRenderer second) {
			renderers.add(first);
			renderers.add(second);
		}

		@Nullable
		@Override
		public final Object render(@NonNull RenderContext ctx, @NonNull RenderProps props) {
			ArrayList<Object> list = renderers;
			int size = list.size();
			Object[] results = new Object[size];
			NodeRenderer renderer;
			for (int i = 0; i < size; i++) {
				renderer = (NodeRenderer) list.get(i);
				results[i] = renderer.render(ctx, props);
			}

			return results;
		}
	}
}
