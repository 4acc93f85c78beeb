package A

/** The context a submitted task runs in (shrunk name). */
class K0_2
