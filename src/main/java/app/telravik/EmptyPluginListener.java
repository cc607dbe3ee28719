/*
 * Final class implementing LiveEvent2 that declares no members of its own.
 */
package app.telravik;

import app.livebus.LiveEvent2;

public final class EmptyPluginListener implements LiveEvent2 {
}
