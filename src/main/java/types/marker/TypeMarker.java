/*
 * Empty generic interface with one type parameter E and no methods.
 */
package types.marker;

public interface TypeMarker<E> {

}
