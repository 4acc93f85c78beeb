// Stand-in for Firebase Firestore's UserDataReader: turns the map given to set() into parsed data,
// with the field mask for a merge (all the data's fields when none is given). Part of the Firebase
// stand-in, see README.
package com.google.firebase.firestore

import support.ParsedData

class UserDataReader {
    fun parseSet(data: Map<*, *>): ParsedData = ParsedData(data, null)

    fun parseMerge(data: Map<*, *>, fieldMask: Any?): ParsedData = ParsedData(data, fieldMask ?: data.keys.map { it.toString() })
}
