package defaults

/** A module entry of the default kind. */
class DefaultEntry
