package Pl

/** A gate a coroutine body opens when it ends (shrunk name). */
interface e_2
