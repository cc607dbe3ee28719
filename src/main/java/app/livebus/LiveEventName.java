/*
 * Names an event by string for the live bus, with value equality on eventName, so two instances
 * carrying the same name compare equal and hash alike.
 */
package app.livebus;

import java.util.Objects;

public final class LiveEventName implements LiveEvent2 {
    public String eventName;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Two null names compare equal; objects of any other class never do.
            if (LiveEventName.class == obj.getClass()) {
                return Objects.equals(this.eventName, ((LiveEventName) obj).eventName);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.eventName});
    }

    @Override
    public final String toString() {
        // Example: the name "login" gives LiveEmptyEvent{eventName='login'}.
        StringBuilder stringBuilder = new StringBuilder("LiveEmptyEvent{eventName='");
        stringBuilder.append(this.eventName);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
