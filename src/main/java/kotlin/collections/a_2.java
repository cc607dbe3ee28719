package kotlin.collections;

/**
 * The APM start's collections holder (ApmInitTask stores one in ApmThreads.collectionsHolder);
 * the code reads nothing from it.
 */
public final class a_2 {
}
