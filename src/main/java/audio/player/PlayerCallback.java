/*
 * Zero-argument callback that reads or changes one aspect of an AudioPlayer, chosen by caseIndex.
 * Most cases query the wrapped player c as a Media3 BasePlayer or ExoPlayer and return a boxed
 * Boolean or Float, while cases 5 and 6 act and return Unit.
 */
package audio.player;

import controls.ControlsConnection;

import androidx.media3.exoplayer.ExoPlayer;

import expo.modules.audio.AudioPlayer;
import expo.modules.audio.service.AudioControlsService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.media3.common.BasePlayer;

public final class PlayerCallback implements Function0 {
    public final int caseIndex;
    public final AudioPlayer player;

    public PlayerCallback(AudioPlayer audioPlayer, int index) {
        super();
        this.caseIndex = index;
        this.player = audioPlayer;
    }

    @Override
    public final Object invoke() {
        // Indexes above 10 fall to the default, which reports isPlaying; case 0 returns the
        // negation of that.
        switch(this.caseIndex) {
            case 0: {
                return !((BasePlayer)this.player.c).isPlaying();
            }
            case 1: {
                return this.player.v();
            }
            case 2: {
                return this.player.B();
            }
            case 3: {
                return ((ExoPlayer)this.player.c).getPlaybackParameters().speed;
            }
            case 4: {
                ExoPlayer playerImpl = (ExoPlayer)this.player.c;
                return playerImpl.getVolume();
            }
            case 5: {
                ((BasePlayer)this.player.c).pause();
                return Unit.INSTANCE;
            }
            case 6: {
                // Case 6 reaches the service's l only when s is set and both the controls
                // connection and its service exist; otherwise it does nothing and still returns
                // Unit.
                if(this.player.s) {
                    ControlsConnection connection = this.player.w.d;
                    if(connection != null) {
                        AudioControlsService service = connection.service;
                        if(service != null) {
                            service.l();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Media3 playback state 2 is STATE_BUFFERING; case 10 checks 3, which is
                // STATE_READY.
                return ((ExoPlayer)this.player.c).getPlaybackState() == 2;
            }
            case 8: {
                return this.player.r();
            }
            case 9: {
                ExoPlayer playerImpl = (ExoPlayer)this.player.c;
                // Repeat mode 1 is REPEAT_MODE_ONE, so this is true only when a single item
                // repeats; off or repeat-all give false.
                return playerImpl.getRepeatMode() == 1;
            }
            case 10: {
                return ((ExoPlayer)this.player.c).getPlaybackState() == 3;
            }
            default: {
                return ((BasePlayer)this.player.c).isPlaying();
            }
        }
    }
}
