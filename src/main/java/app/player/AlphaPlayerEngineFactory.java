/*
 * Supplies the AlphaPlayer animation engine: createEngine adds a delegator view to the host
 * DuAnimationView and wraps both in an AlphaPlayerEngine, while getName and getPriority identify
 * this factory.
 */
package app.player;

import android.content.Context;
import android.widget.FrameLayout;

import com.torveria.duapp.libs.animation.BaseAnimationEngine;
import com.torveria.duapp.libs.animation.DuAnimationView;
import com.torveria.duapp.libs.animation.EngineFactory;
import com.torveria.duapp.libs.animation.alphaplayer.AlphaPlayerDelegatorView;
import com.torveria.duapp.libs.animation.alphaplayer.AlphaPlayerEngine;

import org.jetbrains.annotations.NotNull;

public final class AlphaPlayerEngineFactory extends EngineFactory<Object> {

    @Override
    public final BaseAnimationEngine createEngine(DuAnimationView view) {
        Context context = view.getContext();
        AlphaPlayerDelegatorView delegatorView = new AlphaPlayerDelegatorView(context);
        // -1 is MATCH_PARENT for both width and height, so the delegator view fills the host.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // Each createEngine call adds another child to the host view.
        view.addView(delegatorView, params);
        return new AlphaPlayerEngine(view, delegatorView);
    }

    @Override
    @NotNull
    public final String getName() {
        return "AlphaPlayer";
    }

    @Override
    public final int getPriority() {
        return 3;
    }

}
