/*
 * Converts ISO date-time text into epoch milliseconds, with or without an offset.
 */
package util;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAccessor;

public final class MediaUtil {
    /**
     * Parses an xs:dateTime into milliseconds since the epoch. A value without a zone is taken as
     * UTC. Null or anything that is not such a date-time throws an IOException quoting the value.
     */
    public static Long parseDateTime(String value) throws IOException {
        if (value != null) {
            try {
                // parseBest tries OffsetDateTime first and LocalDateTime second.
                // "2024-03-01T12:30:05Z" yields an OffsetDateTime, while "2024-03-01T12:30:05"
                // yields a LocalDateTime.
                TemporalAccessor parsed = DateTimeFormatter.ISO_DATE_TIME.parseBest(value, OffsetDateTime::from, LocalDateTime::from);
                // A +01:00 value is an hour ahead of UTC, so its epoch time is one hour less than
                // the same wall-clock time with Z.
                OffsetDateTime time = parsed instanceof OffsetDateTime ? (OffsetDateTime) parsed : ((LocalDateTime) parsed).atOffset(ZoneOffset.UTC);
                return time.toInstant().toEpochMilli();
            } catch (DateTimeParseException e) {
                // Falls through to the same IOException as a null value.
            }
        }
        throw new IOException("Invalid date-time: \"" + value + "\"");
    }
}
