package ttml;

import text.CueParser;

/** The TTML subtitle parser. */
public final class TtmlCueParser implements CueParser {
}
