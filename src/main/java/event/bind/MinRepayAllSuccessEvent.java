package event.bind;

/** Posted when a minimum-repayment pay-all succeeded, so the min-repay detail page refreshes. */
public final class MinRepayAllSuccessEvent {
}
