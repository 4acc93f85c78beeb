package H

/** A scroll scope (shrunk name): what a scroll's steps run in. */
class T0_2
