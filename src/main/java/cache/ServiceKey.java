package cache;

/** The cache key of a service: its interface class. Two keys of one class are equal. */
public final class ServiceKey<T> {
    public final Class<T> serviceClass;

    public ServiceKey(Class<T> serviceClass) {
        this.serviceClass = serviceClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ServiceKey && ((ServiceKey<?>) other).serviceClass == serviceClass;
    }

    @Override
    public int hashCode() {
        return serviceClass == null ? 0 : serviceClass.hashCode();
    }

    @Override
    public String toString() {
        return "ServiceKey(" + (serviceClass == null ? null : serviceClass.getName()) + ")";
    }
}
