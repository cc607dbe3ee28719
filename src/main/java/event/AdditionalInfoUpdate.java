package event;

import app.livebus.LiveEvent2;

/**
 * The additional-information page's commit button (AdditionalButton, outside the flow switch) asks
 * AdditionalInformationFragment to submit the form (SwitchingObserver type 1).
 */
public final class AdditionalInfoUpdate implements LiveEvent2 {
}
