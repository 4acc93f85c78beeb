package appmetrics.storage

import kotlinx.serialization.KSerializer
import payloads.DebugData
import payloads.LogData
import payloads.MetricsData

/** The serializer of MetricsData (ControllerSerializerHolder gives it). */
object ControllerBinder : KSerializer<MetricsData> by MetricsData.serializer()

/** The serializer of LogData (IdCounterSerializerHolder gives it). */
object IdCounter : KSerializer<LogData> by LogData.serializer()

/** The serializer of DebugData (SessionStateSerializerHolder gives it). */
object SessionStateHolder : KSerializer<DebugData> by DebugData.serializer()
