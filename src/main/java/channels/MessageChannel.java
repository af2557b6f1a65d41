/*
 * A CueParser that only records the kind it is constructed with.
 */
package channels;

import text.CueParser;

/** The PGS subtitle parser. Like ModuleDispatcher, kind selects the role it is built for. */
public final class MessageChannel implements CueParser {
    public final int kind;

    public MessageChannel(int kind) {
        this.kind = kind;
    }
}
