package app.internal

/** A slot value the applier passes over (shrunk name). */
@Suppress("ClassName")
class H0_2
