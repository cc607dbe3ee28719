/*
 * Creates Session objects; its instances are kept in Registry.sessionFactories.
 */
package app.tracking3;

public interface SessionFactory {
    Session create();
}
