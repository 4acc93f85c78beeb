package channel

/** A transport as the channel registry lists it. */
class TransportRecord
