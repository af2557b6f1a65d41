/*
 * Converts a cue's text into a Bundle with a single entry; the kind is stored, but apply ignores
 * it.
 */
package functions;

import android.os.Bundle;

/** Turns an item into a Bundle. Like ModuleDispatcher, kind selects the role it is built for. */
public final class BundleFunction {
    public final int kind;

    public BundleFunction(int kind) {
        this.kind = kind;
    }

    /** The item is a cue's text; the Bundle holds it under the key "a". */
    public Object apply(Object item) {
        Bundle bundle = new Bundle();
        // An item that is not a CharSequence throws ClassCastException.
        bundle.putCharSequence("a", (CharSequence) item);
        return bundle;
    }
}
