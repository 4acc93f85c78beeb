package j1

/** What a sheet calls to be dismissed (shrunk name). */
interface SheetDismisser

/** A dismiss action (shrunk name). */
class DismissAction(private val action: () -> Unit) : SheetDismisser {
    fun a() = action()
}
