package zenretia;

/**
 * Told how preparing an AI model went; a model init config may carry one (the scanner's
 * AiModelListener is one).
 */
public interface PrepareModelCallback {
}
