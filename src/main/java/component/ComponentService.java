package component;

/**
 * Marks a component's service holder (app.log.OctopusSettings implements it).
 */
public interface ComponentService {
}
