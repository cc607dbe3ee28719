/*
 * Jockey handler that runs doPerform synchronously on whatever thread calls perform, passing the
 * callback and parameter map straight through without copying or checking them.
 */
package web.bridge;

import com.torveria.duapp.libs.web.JockeyDispatcher;
import com.torveria.duapp.libs.web.jockeyjs.JockeyHandler;
import com.torveria.duapp.libs.web.jockeyjs.JockeyJsCallbacks;

import java.util.Map;

public final class DirectJockeyHandler extends JockeyHandler {
    @Override // com.torveria.duapp.libs.web.jockeyjs.JockeyHandler
    public final void perform(JockeyJsCallbacks.JockeyCallback jockeyCallback, Map map) {
        doPerform(jockeyCallback, map);
    }
    public DirectJockeyHandler(JockeyDispatcher jockeyDispatcher) {
        super(jockeyDispatcher);
    }
}
