/*
 * A CueParser that keeps the caller's initialisation data list itself, not a copy.
 */
package dvb;

import java.util.List;

import text.CueParser;

/** The DVB subtitle parser, built with the track's initialisation data. */
public final class DvbCueParser implements CueParser {
    public final List<byte[]> initData;

    public DvbCueParser(List<byte[]> initData) {
        this.initData = initData;
    }
}
