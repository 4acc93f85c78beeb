package session

/** A connected media controller. */
class ControllerEntry
