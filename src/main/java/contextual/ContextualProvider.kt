package contextual

/** Provides a serializer for a class chosen at run time. */
interface ContextualProvider
