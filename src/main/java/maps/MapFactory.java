package maps;

/** The name some callers use for {@link MapBuilder2}; it adds nothing. */
public final class MapFactory extends MapBuilder2 {
    private MapFactory() {
    }
}
