package Oj

/** A transaction's handle: the JS transaction's pending call (shrunk name). */
typealias A1_2 = app.firestore.pipeline.PendingCall
