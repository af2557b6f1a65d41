/*
 * Receives an event together with its type and flags.
 */
package events;

import model.Event;

/** Receives the events that are dispatched to it. */
public interface EventSink {
    void send(Event event, int type, int flags);
}
