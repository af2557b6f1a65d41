package lifecycle;

/** Marks a type that keeps lifecycle listeners. */
public interface ListenerRegistry {
}
