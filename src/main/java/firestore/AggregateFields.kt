package firestore

/** An aggregation over a query: count, sum or average of a field, under its alias. */
abstract class AggregateField(private val fieldPath: String?, private val operator: String) {
    val alias: String
        get() = if (fieldPath == null) operator else operator + "_" + fieldPath

    fun getFieldPath(): String = fieldPath ?: ""
}

class CountField : AggregateField(null, "count")

class SumField(fieldPath: String) : AggregateField(fieldPath, "sum")

class AverageField(fieldPath: String) : AggregateField(fieldPath, "average")

/** Firestore's exception and its codes: the Firestore stand-in's. */
typealias FirestoreException = com.google.firebase.firestore.FirebaseFirestoreException
typealias ErrorCode = com.google.firebase.firestore.FirebaseFirestoreException.Code
