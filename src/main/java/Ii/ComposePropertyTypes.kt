package Ii

/** The kinds of the Compose views' registered property types: A a function holder, B snackbar options. */
object ComposePropertyTypes {
    @JvmField
    val A: Any = typekinds.TypeTag.COMPOSE_FUNCTION_HOLDER

    @JvmField
    val B: Any = expo.modules.ui.SnackbarShowOptions::class.java
}
