/*
 * Wraps Compose's role and contentDescription setters as static methods on a semantics receiver.
 */
package app.semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/** Compose's semantics properties, set on a receiver. */
object SemanticsProps {
    @JvmStatic
    fun setRole(receiver: SemanticsPropertyReceiver, role: Role) {
        // Overwrites any role the receiver already holds.
        receiver.role = role
    }

    @JvmStatic
    fun setDescription(receiver: SemanticsPropertyReceiver, description: String) {
        // The setter stores the text as a one-element list.
        receiver.contentDescription = description
    }
}
