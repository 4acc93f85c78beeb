package accessibility

/** An accessibility node. */
interface NodeInfo
