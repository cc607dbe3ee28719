package popup

/**
 * A page (activity or parent fragment) that decides whether a pending pop dialog may show now;
 * PopDialog asks it before posting the dialog again.
 */
interface PopResumable {
    fun canPop(): Boolean
}
