/*
 * Records only the kind passed to its constructor, in a public field.
 */
package webvtt;

import text.CueParser;

/** The MP4 WebVTT subtitle parser. Like ModuleDispatcher, kind selects the role it is built for. */
public final class Mp4VttParser implements CueParser {
    public final int kind;

    public Mp4VttParser(int kind) {
        this.kind = kind;
    }
}
