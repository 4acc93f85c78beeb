package measure

/** A layout's measured size in px (a shrunk Compose type). */
class MeasureInfo(val width: Int, val height: Int)
