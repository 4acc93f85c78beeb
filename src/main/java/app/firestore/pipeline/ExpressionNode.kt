package app.firestore.pipeline

/** A parsed pipeline expression (arithmetic, comparison, function call, ordering ...). */
interface ExpressionNode
