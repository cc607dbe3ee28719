package app.vallavex;

/** The leak tasks' analysis callback (ActivityLeakTask hands one to HeapAnalyzeService). */
public abstract class AnalysisCallbackBase implements DumpTask {
}
