package adevents

/** What a tracked ad event carries. */
interface EventPayload
