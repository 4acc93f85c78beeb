package Qd

/** Firestore's async queue (shrunk name). */
class AsyncQueue
