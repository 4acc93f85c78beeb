/*
 * Runs value expressions over a fixed EvalInput of four fields and checks either the ValueResult
 * they return or the shared sentinel objects. The field helper builds an evaluator that reads one
 * named field. The apply helper passes that evaluator to a factory and runs the function it
 * returns on doc.
 */
package app.expr

import app.eval.EvalInput
import com.google.protobuf.Timestamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import proto.ProtoValue
import proto.values.AbsentValue
import proto.values.ValueBuilder
import proto.values.ValueConstants
import proto.values.ValueResult

/** Firestore pipeline functions evaluated over a document's fields. */
class ValueFunctionTest {
    private val doc = EvalInput(mapOf("name" to ProtoValue.of("Zoë 😀"), "seconds" to ProtoValue.of(86400L), "far" to ProtoValue.of(253402300800L), "none" to ProtoValue.ofNull()))

    /**
     * getValue throws on an unknown name, so a misspelt field fails the test instead of reading
     * null.
     */
    private fun field(name: String): (Any?) -> Any? = { input -> ValueBuilder.ofValue((input as EvalInput).fields.getValue(name)) }

    @Suppress("UNCHECKED_CAST")
    private fun apply(factory: Function1<Any?, Any?>, field: String) = (factory(field(field)) as Function1<Any?, Any?>)(doc) as ValueResult

    @Test
    fun upperCasesCountsCharactersAndMakesTimestampsFromUnixSeconds() {
        assertEquals("ZOË 😀", apply(ValueConstants.kindF, "name").value.stringValue)
        // The expected count of 5 takes the emoji as one character, although String.length gives
        // two chars for it.
        assertEquals(5L, apply(ValueConstants.kindB, "name").value.integerValue)
        assertEquals(Timestamp.newBuilder().setSeconds(86400L).build(), (ValueFunction(field("seconds"), 19)(doc) as ValueResult).value.timestampValue)

        // 253402300800 is one second past the largest seconds value a protobuf Timestamp allows,
        // so the conversion yields AbsentValue instead of a timestamp.
        assertSame(AbsentValue.INSTANCE, ValueFunction(field("far"), 19)(doc))
        // Upper-casing an integer field gives AbsentValue. A null field comes back as the shared
        // nullResult, and assertSame checks it by identity.
        assertSame(AbsentValue.INSTANCE, apply(ValueConstants.kindF, "seconds"))
        assertSame(ValueResult.nullResult, apply(ValueConstants.kindF, "none"))
    }
}
