package Md

/** A pipeline expression of Firestore (shrunk name); no job makes one yet. */
class PipelineExpression
