/*
 * Wraps the frame loader in a nested State, so callers reach it as state.frameLoader; nothing else
 * is kept.
 */
package gif;

/** An animated GIF, drawn from the frames that its loader gives. */
public final class AnimatedGifDrawable {
    public final State state;

    public AnimatedGifDrawable(Object frameLoader) {
        this.state = new State(frameLoader);
    }

    public static final class State {
        public final Object frameLoader;

        State(Object frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
