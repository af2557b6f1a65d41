package encoding;

/** The options that a resource is encoded with. No member of it is used. */
public final class EncodeOptions {
}
