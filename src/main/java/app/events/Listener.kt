package app.events

/** Receives the ad SDK's events, errors or debug messages. */
interface Listener
