package c3

/** A media object touched to keep its class (shrunk name). */
class I_2
