package event;

/**
 * Page event of the additional-information flow: hidden is true while the flow switch is open
 * (the bottom additional button and the check box tip hide then).
 */
public final class AdditionalButtonState implements app.livebus.LiveEvent2 {
    public final boolean hidden;

    public AdditionalButtonState(boolean hidden) {
        this.hidden = hidden;
    }
}
