package app.firestore.pipeline

/** The field-side operand of a parsed pipeline expression (the left side of arithmetic, the subject of between). */
interface FieldOperand
