package events

/** A module that sends events to JS. */
typealias EventModule = base.BaseModule
