package app.ads

/** A creative's resource, such as a [StaticResource]. */
interface CreativeResource
