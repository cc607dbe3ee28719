/*
 * Callback contract that receives one physics fixture per call.
 */
package app.match;

import app.physics.Fixture;

public interface ItemHandler {
    void handle(Fixture fixture);
}
