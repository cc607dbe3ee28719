/*
 * Pairs an ArrayPool listener with an enabled flag; holds no behaviour.
 */
package physics.contact;

import pool.ArrayPool;

public final class ContactListenerEntry {
    public ArrayPool listener;
    public boolean enabled;
}
