package autofill

/** AndroidX core's ViewCompat, which reads a view's autofill id. */
typealias AutofillCompat = androidx.core.view.ViewCompat
