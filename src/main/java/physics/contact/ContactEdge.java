/*
 * List node holding a Body2 in contact and a Contact in other.
 */
package physics.contact;

import app.physics.Body2;

public final class ContactEdge {
    public Body2 contact;
    public Contact other;
    public ContactEdge prev;
    public ContactEdge next;
}
