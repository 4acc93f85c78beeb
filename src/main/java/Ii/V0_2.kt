package Ii

/** The kinds of the Compose views' registered property types (shrunk name): A a function holder, B snackbar options. */
object V0_2 {
    @JvmField
    val A: Any = typekinds.TypeTag.COMPOSE_FUNCTION_HOLDER

    @JvmField
    val B: Any = expo.modules.ui.SnackbarShowOptions::class.java
}
