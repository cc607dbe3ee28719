package events

/**
 * Posted on the event bus when a delivery's pickup reservation has been changed
 * (ChangeReservationDetailActivity), so the pages that list it can reload.
 */
class ReservationChangedEvent
