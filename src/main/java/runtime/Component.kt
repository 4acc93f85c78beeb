package runtime

/** A part of the app that the runtime knows. */
interface Component
