package Ca

/** A transaction run's listener. */
class TransactionListener
