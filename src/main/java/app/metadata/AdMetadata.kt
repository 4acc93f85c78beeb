package app.metadata

/** An ad's metadata, carried on the events tracked for the ad. */
class AdMetadata
