/*
 * Deferred builder that creates an AudioPlayer from the module's React and app contexts plus the
 * captured source, volume and update interval. It then attaches a ListCollector for the module and
 * registers the player in the module's players under its g before returning it.
 */
package audio.player;

import audio.AudioPlayerModule;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.audio.AudioPlayer;
import expo.modules.audio.BaseAudioPlayer;

import kotlin.jvm.functions.Function0;

import androidx.media3.exoplayer.source.MediaSource;

import bridge.modules.TimelineSink;

public final class PlayerFactory implements Function0 {
    public final AudioPlayerModule module;
    public final MediaSource promise;
    public final long updateInterval;
    public final double volume;

    public PlayerFactory(AudioPlayerModule audioModule, MediaSource promise, double volume, long updateInterval) {
        this.module = audioModule;
        this.promise = promise;
        this.volume = volume;
        this.updateInterval = updateInterval;
    }

    @Override
    public Object invoke() {
        String tag = AudioPlayerModule.TAG;
        AudioPlayerModule module = this.module;
        ReactApplicationContext reactContext = module.getReactContext();
        TimelineSink appContext = module.getAppContext();
        BaseAudioPlayer player = new AudioPlayer(reactContext, appContext, this.promise, this.volume, this.updateInterval);
        // k is set before the player is put into players, so anything finding it there sees it
        // already attached.
        player.k = new ListCollector(module, 0);
        module.players.put(player.g, player);
        return player;
    }
}
