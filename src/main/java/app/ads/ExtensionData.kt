package app.ads

import kotlinx.serialization.Serializable

/** The "ext" object of a [UserInfo]. No fields are read yet. */
@Serializable
class ExtensionData
