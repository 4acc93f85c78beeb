package I1

/** A held-slot owner (shrunk name). */
class w_2
