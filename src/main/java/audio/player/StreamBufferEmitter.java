/*
 * Coroutine body that emits one audioStreamBuffer event from an AudioStream. invoke copies the
 * captured buffer, sample rate, channel count and timestamp into a fresh instance through create.
 * invokeSuspend then packs them into a map and passes it with the event name to the stream's b. It
 * never suspends and returns Unit.
 */
package audio.player;

import bridge.CoroutineResults;

import continuations.Continuation2;

import expo.modules.audio.AudioStream;
import expo.modules.kotlin.jni.NativeArrayBuffer;

import lambdas.SuspendLambdaBase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StreamBufferEmitter extends SuspendLambdaBase implements Function2 {
    public final double timestamp;
    public final int $channels;
    public final NativeArrayBuffer $data;
    public final AudioStream this$0;
    public final int $sampleRate;

    public StreamBufferEmitter(AudioStream audioStream, NativeArrayBuffer nativeArrayBuffer, int sampleRate, int channels, double timestamp, Continuation2 continuation) {
        super(2, continuation);
        this.$channels = channels;
        this.this$0 = audioStream;
        this.$data = nativeArrayBuffer;
        this.$sampleRate = sampleRate;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // The scope argument is ignored; only the continuation differs between copies.
        int channels = this.$channels;
        return new StreamBufferEmitter(this.this$0, this.$data, this.$sampleRate, channels, this.timestamp, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A first argument that is not a CoroutineScope throws ClassCastException.
        return ((StreamBufferEmitter) this.create(((CoroutineScope) value), ((Continuation2) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before anything is emitted.
        CoroutineResults.throwOnFailure(value);
        // mapOf keeps insertion order, so the keys come out as data, sampleRate, channels and
        // timestamp; the numbers are boxed as Integer and Double.
        Map map = MapsKt.mapOf(TuplesKt.to("data", this.$data), TuplesKt.to("sampleRate", new Integer(this.$sampleRate)),
                TuplesKt.to("channels", new Integer(this.$channels)), TuplesKt.to("timestamp", new Double(this.timestamp)));
        this.this$0.b("audioStreamBuffer", map);
        return Unit.INSTANCE;
    }
}
