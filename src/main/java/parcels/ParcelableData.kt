package parcels

/** AndroidX's VersionedParcelable (what a ParcelImpl carries). */
typealias ParcelableData = androidx.versionedparcelable.VersionedParcelable
