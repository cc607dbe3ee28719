package app.agconnect;

import java.util.HashMap;

public final class ProviderRegistry {

    /**
     * Static map shared process-wide; raw type, so keys and values are unchecked.
     */
    public static final HashMap resolvers = new HashMap<>();

    public interface NameResolver {
        String resolve(AppConfig2 context);
    }
}
