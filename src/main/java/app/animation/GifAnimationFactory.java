/*
 * Plugs the Gif engine into the universal engine factory scheme under the name "Gif" with priority
 * 4, building a GifAnimationEngine around each view it is handed.
 */
package app.animation;

import com.torveria.duapp.libs.animation.BaseAnimationEngine;
import com.torveria.duapp.libs.animation.DuAnimationView;
import com.torveria.duapp.libs.animation.UniversalEngineFactory;

import org.jetbrains.annotations.NotNull;

public final class GifAnimationFactory extends UniversalEngineFactory {
    @Override
    @NotNull
    public String getName() {
        return "Gif";
    }

    @Override
    public int getPriority() {
        return 4;
    }

    @Override
    public BaseAnimationEngine createEngine(DuAnimationView view) {
        // Every call builds a new engine, with a delegate view derived from the same view.
        return new GifAnimationEngine(view, UniversalEngineFactory.createDelegateView(view));
    }
}
