package records

/** A record's data as it came from JS. */
interface RecordData
