/*
 * Adapts a four-argument call into one of four behaviours chosen by variant. These are resolving a
 * typeface for a paragraph, creating a SQLite cursor after binding a query's arguments, building a
 * Firestore DocumentChange, and running composable content with skip logic. Each branch casts
 * target and the arguments to the types its variant expects, so a variant paired with the wrong
 * target throws ClassCastException. Any variant other than 0, 1 or 2 takes the composable branch.
 */
package data.store

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.runtime.internal.ComposableLambda as ContentLambda
import androidx.sqlite.db.SupportSQLiteQuery
import com.google.firebase.firestore.FirebaseFirestore
import androidx.compose.runtime.Composer as J_2
import androidx.compose.runtime.Composer as n

/**
 * Four-argument function whose behaviour is chosen by [variant] and applied to [target].
 */
class DatabaseLambdaAdapter(@JvmField val target: Any?, @JvmField val variant: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val paragraph = target as ParagraphTypefaces
                val family = p1 as x1.FontFamily
                val weight = p2 as x1.FontWeight
                val style = p3 as x1.FontStyle
                val synthesis = p4 as x1.FontSynthesis
                val resolver = paragraph.fontFamilyResolver
                // Only the a fields of style and synthesis are passed to the resolver, while
                // family and weight go in whole.
                val result = (resolver as x1.FontFamilyResolver).b(family, weight, style.a, synthesis.a)
                val typeface: Typeface
                // An x1.ImmutableTypefaceResult holds its Typeface in a. Any other result is wrapped by Kh.n with
                // the previous tracker, and the Typeface is read from d.
                if (result !is x1.ImmutableTypefaceResult) {
                    // Mutable results are tracked so later font loads can be noticed.
                    val previous = paragraph.resolvedTypefaces
                    val tracker = Kh.n(result, previous)
                    // The tracker replaces the stored value, so the next resolution passes it in
                    // as previous.
                    paragraph.resolvedTypefaces = tracker
                    typeface = tracker.d as Typeface
                } else {
                    typeface = result.a as Typeface
                }
                return typeface
            }
            1 -> {
                val supportQuery = target as SupportSQLiteQuery
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery?
                supportQuery.bindTo(E4.FrameworkSQLiteProgram(query!!))
                return SQLiteCursor(driver, editTable, query)
            }
            2 -> {
                val querySnapshot = target as Ed.QuerySnapshot
                val document = p1 as Kd.Document
                val changeType = p2 as Ed.ChangeType
                val oldIndex = p3 as Int
                val newIndex = p4 as Int
                val firestore: FirebaseFirestore = querySnapshot.c
                val viewSnapshot: Hd.ViewSnapshot = querySnapshot.b
                // fromCache and the pending-key set both come from the view snapshot, so every
                // change in one snapshot shares the same cache flag.
                val fromCache = viewSnapshot.e
                val pendingKeys: hd.d_2 = viewSnapshot.f
                val key: Kd.DocumentKey = document.a
                // hasPendingWrites comes from looking the document's key up in the view snapshot's
                // f field.
                val hasPendingWrites = pendingKeys.a.a(key)
                val documentKey: Kd.DocumentKey = document.a
                val documentSnapshot = Ed.QueryDocumentSnapshot(firestore, documentKey, document, fromCache, hasPendingWrites)
                return Ed.DocumentChange(documentSnapshot, changeType, oldIndex, newIndex)
            }
            else -> {
                val content = target as ContentLambda
                val scope = p1 as N.ContentScope
                val composer = p3 as n
                var changed = p4 as Int
                // When both bits under mask 6 are clear, no change information was given for
                // scope, so the composer is asked. It ORs in 4 if scope changed or 2 if not, so
                // changed=0 with an unchanged scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as J_2).changed(scope)) 4 else 2
                }
                // The body may be skipped only when the masked bits equal 130, meaning bits 7 and
                // 1 are set and bit 0 is clear. For example, 0x82 gives shouldRun false, while
                // 0x83 gives true.
                val shouldRun = (changed and 0x83) != 130
                val skipBit = changed and 1
                val composerImpl = composer as J_2
                if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                    // Only bits 1 to 3 of changed (mask 0xe) are forwarded, so 0x86 becomes 6. p2
                    // is not used in this branch.
                    content.invoke(scope, composer, Integer.valueOf(changed and 0xe))
                } else {
                    // When shouldExecute returns false, the body is not run and the group is skipped instead.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
