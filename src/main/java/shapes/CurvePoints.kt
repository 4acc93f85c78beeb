package shapes

/** A cubic curve's points: anchor, two control points, anchor, as x, y pairs. */
class CurvePoints(@JvmField val points: FloatArray)
