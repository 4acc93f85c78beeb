package Ui

/** The keys of the updates database's JSON data (shrunk name). */
enum class JSONDataKey(val key: String) {
    EXTRA_PARAMS("extraParams"),
    MANIFEST_FILTERS("manifestFilters"),
}
