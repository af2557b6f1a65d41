/*
 * A single-method callback, usable as a lambda, that is called on start.
 */
package lifecycle;

public interface StartListener {
    void onStart();
}
