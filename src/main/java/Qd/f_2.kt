package Qd

/** Firestore's async queue (shrunk name). */
class f_2
