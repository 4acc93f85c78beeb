package node

/** Compose's Owner (internal to Compose), written plainly: the view that holds a composition's layout nodes. */
interface Owner
