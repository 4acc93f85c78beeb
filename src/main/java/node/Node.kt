package node

/** A node of a modifier chain. */
open class Node
