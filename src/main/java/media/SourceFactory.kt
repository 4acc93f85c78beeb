package media

/** A media source factory. */
interface SourceFactory
