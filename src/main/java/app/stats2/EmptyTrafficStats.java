/*
 * Implements StatsListener and adds no members of its own.
 */
package app.stats2;

import app.config2.StatsListener;

public final class EmptyTrafficStats implements StatsListener{
}
