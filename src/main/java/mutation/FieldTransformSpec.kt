package mutation

import paths.FieldPathRef

/** A transform applied to one field of a write. */
class FieldTransformSpec(@JvmField val fieldPath: FieldPathRef, @JvmField val operation: TransformOp)
