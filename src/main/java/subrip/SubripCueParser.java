package subrip;

import text.CueParser;

/** The SubRip subtitle parser. */
public final class SubripCueParser implements CueParser {
}
