package resource

/** A loaded image resource. */
interface ResourceHandle
