/*
 * Stores the initialisation data by reference, so later changes to the caller's list show here.
 */
package tx3g;

import java.util.List;

import text.CueParser;

/** The tx3g subtitle parser, built with the track's initialisation data. */
public final class Tx3gCueParser implements CueParser {
    public final List<byte[]> initData;

    public Tx3gCueParser(List<byte[]> initData) {
        this.initData = initData;
    }
}
