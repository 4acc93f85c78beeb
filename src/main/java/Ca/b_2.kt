package Ca

/** A transaction run's listener (shrunk name). */
class b_2
