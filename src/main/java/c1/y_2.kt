package c1

/** The target of two child coroutines a Compose body starts (shrunk name); no job makes one yet. */
class y_2
