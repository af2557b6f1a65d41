/*
 * Passes every read through to the wrapped stream unchanged.
 */
package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

/** An InputStream over the data that a source delivers. */
public final class DataSourceStream extends FilterInputStream {
    public DataSourceStream(InputStream source) {
        super(source);
    }
}
