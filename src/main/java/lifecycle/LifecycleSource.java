/*
 * Registers and unregisters the StartListeners that a start is reported to.
 */
package lifecycle;

/** Tells its listeners when the lifecycle starts. */
public interface LifecycleSource {
    void addListener(StartListener listener);

    void removeListener(StartListener listener);
}
