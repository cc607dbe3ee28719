package event;

/** Page event posted when a contact was picked for the additional-information form. */
public final class ContactSelectEvent implements app.livebus.LiveEvent2 {
}
