package jh

/** A value a gated coroutine body hands on (shrunk name); no job makes one yet. */
class f_2
