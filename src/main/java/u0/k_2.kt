package u0

/** A composition's slots as the applier leaves them (shrunk name): [D] records [value] leaving slot [index]. */
@Suppress("ClassName")
fun interface k_2 {
    fun D(index: Int, value: Any?)
}
