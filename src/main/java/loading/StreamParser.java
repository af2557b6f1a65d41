/*
 * Turns the stream delivered for a Uri into a parsed result, or fails with IOException.
 */
package loading;

import android.net.Uri;

import java.io.IOException;

import datasource.DataSourceStream;

/** Parses what a data source delivers for a Uri. */
public interface StreamParser {
    Object parse(Uri uri, DataSourceStream stream) throws IOException;
}
