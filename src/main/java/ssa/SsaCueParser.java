/*
 * Keeps the track's initialisation data list itself, not a copy; the tests check it by identity.
 */
package ssa;

import java.util.List;

import text.CueParser;

/** The SSA subtitle parser, built with the track's initialisation data. */
public final class SsaCueParser implements CueParser {
    public final List<byte[]> initData;

    public SsaCueParser(List<byte[]> initData) {
        this.initData = initData;
    }
}
