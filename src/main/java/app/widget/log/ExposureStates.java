package app.widget.log;

/**
 * What LogRepository keeps as its sink (the third constructor argument). WidgetCollector hands in
 * null and nothing here reads it, so it declares no members.
 */
public interface ExposureStates {
}
