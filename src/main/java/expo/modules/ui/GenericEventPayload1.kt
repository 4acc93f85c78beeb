package expo.modules.ui

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/** An event carrying one value (a text, a flag) to JS as {value}. */
class GenericEventPayload1<T>(@Field val value: T) : Record
