/*
 * A CueParser that holds only the int kind it is built with, in a public field.
 */
package common;

import text.CueParser;

/** The WebVTT subtitle parser. Like ModuleDispatcher, kind selects the role it is built for. */
public final class CompositeHandler implements CueParser {
    public final int kind;

    public CompositeHandler(int kind) {
        this.kind = kind;
    }
}
