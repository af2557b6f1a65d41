package model;

/** An event that is handed on to an EventSink. No member of it is used. */
public class Event {
}
