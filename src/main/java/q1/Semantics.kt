package q1

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** Flag properties (shrunk names; Compose's own keys are not told apart here). */
@Suppress("ClassName")
object A_2 {
    @JvmField
    val y = SemanticsPropertyKey<Unit>("y")

    @JvmField
    val q = SemanticsPropertyKey<Unit>("q")
}

/** Semantics setters (shrunk names). */
@Suppress("ClassName")
object SemanticsSetters {
    /** Sets the flag [A_2.q]. */
    @JvmStatic
    fun q(receiver: SemanticsPropertyReceiver) = receiver.set(A_2.q, Unit)

    /** Sets the role by Compose's role number (0 Button, 1 Checkbox … 8 Carousel). */
    @JvmStatic
    fun m(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image,
            Role.DropdownList, Role.ValuePicker, Role.Carousel)[role]
    }
}

/** Semantics modifiers (shrunk name): [b] is Modifier.semantics. */
@Suppress("ClassName")
object u {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: androidx.compose.ui.Modifier, mergeDescendants: Boolean, properties: Function1<Any?, Unit>): androidx.compose.ui.Modifier =
        semantics.SemanticsModifiers.semantics(modifier, mergeDescendants, properties as (Any?) -> Any?)
}
