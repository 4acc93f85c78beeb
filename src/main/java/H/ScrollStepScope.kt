package H

/** A scroll scope: what a scroll's steps run in. */
class ScrollStepScope
