package C

/** A scroll's mutation policy. */
class ScrollPolicy
