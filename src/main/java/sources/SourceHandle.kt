package sources

/** A source of data. */
interface SourceHandle
