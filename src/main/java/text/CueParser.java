package text;

/** A subtitle parser, as a CueParserFactory builds it. */
public interface CueParser {
}
