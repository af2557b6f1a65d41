/*
 * Keeps one resource reference, which get returns as it was given, including null.
 */
package resource;

/** Holds a loaded resource. */
public final class ResourceHolder {
    private final Object resource;

    public ResourceHolder(Object resource) {
        this.resource = resource;
    }

    public Object get() {
        return this.resource;
    }
}
