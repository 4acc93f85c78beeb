package app.firestore.pipeline

/** An operand of a parsed pipeline expression. */
interface Operand
