package units

/** Converts dp to px (a shrunk Compose density). */
class UnitScale(val density: Float)
