package sinks

/** Where a module host sends its events (ModuleHost.setEventSink); no member is called. */
interface EventSink
