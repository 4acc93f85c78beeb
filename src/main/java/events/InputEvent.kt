package events

/** An input event a filter is asked about. */
interface InputEvent
