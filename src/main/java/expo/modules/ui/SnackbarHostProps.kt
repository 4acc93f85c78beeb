package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** Props of the snackbar host (ComposeLambdaAdapter's last kind): its modifiers. */
class SnackbarHostProps : Record {
    @Field var modifiers: List<Map<String, Any?>> = emptyList()
}
