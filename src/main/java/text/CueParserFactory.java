/*
 * For one TrackFormat, reports support and a replacement behaviour, and builds a new CueParser.
 */
package text;

import media.TrackFormat;

/** Builds a CueParser for the formats it supports. */
public interface CueParserFactory {
    boolean supportsFormat(TrackFormat format);

    int getReplacementBehavior(TrackFormat format);

    CueParser createParser(TrackFormat format);
}
