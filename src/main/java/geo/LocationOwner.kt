package geo

/** Marks the owner of a location request. */
interface LocationOwner
