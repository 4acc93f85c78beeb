package app.eval

import proto.ProtoValue

/** What an expression is evaluated against: a document's fields. */
class EvalInput(@JvmField val fields: Map<String, ProtoValue>)
