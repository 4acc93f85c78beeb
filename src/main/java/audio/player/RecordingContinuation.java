/*
 * Continuation frame for the suspending method B of an AudioRecorder: on resume it stores the
 * result, marks label and calls B again with itself, so B can read result and label to continue.
 */
package audio.player;

import android.media.MediaRecorder;

import continuations.Continuation2;

import expo.modules.audio.AudioRecorder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordingContinuation extends ContinuationImpl {
    public final AudioRecorder recorder;
    public MediaRecorder mediaRecorder;
    public int label;
    public Object result;

    public RecordingContinuation(AudioRecorder audioRecorder, Continuation2 continuation) {
        super(continuation);
        this.recorder = audioRecorder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flags that the call resumes a suspended invocation.
        this.label |= Integer.MIN_VALUE;
        return this.recorder.B(null, this);
    }
}
