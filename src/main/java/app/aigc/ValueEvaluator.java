package app.aigc;

/**
 * The type of AigcExifConfig.evaluator, which the customer-service client sets when it starts
 * (DefaultConfigHolder, customerservice.EmptyValueEvaluator). It declares no members.
 */
public interface ValueEvaluator {
}
