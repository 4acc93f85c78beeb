/*
 * Immutable record of seven integer audio settings with value equality. Two configs are equal
 * exactly when every field matches, hashCode mixes the same seven fields, and toString lists them
 * by name. The constructor stores its arguments as given, with no range checks.
 */
package audio.player;

import builders.StringAppender;

import app.text.StringFormatter;

import app.text.PathFormatter;

import util.Hashing;

public final class ResolvedAudioConfig {
    public final int audioEncoding;
    public final int bufferSize;
    public final int bytesPerSample;
    public final int channelConfig;
    public final int channelCount;
    public final int readSize;
    public final int sampleRate;

    public ResolvedAudioConfig(int sampleRate, int channelCount, int channelConfig, int audioEncoding, int bytesPerSample, int bufferSize, int readSize) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.channelConfig = channelConfig;
        this.audioEncoding = audioEncoding;
        this.bytesPerSample = bytesPerSample;
        this.bufferSize = bufferSize;
        this.readSize = readSize;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof ResolvedAudioConfig)) {
            return false;
        }
        // The nested conditionals compare fields in declaration order and return false at the
        // first mismatch, so an equal sampleRate with a different channelCount already yields
        // false.
        return this.sampleRate == ((ResolvedAudioConfig)obj).sampleRate ? this.channelCount == ((ResolvedAudioConfig)obj).channelCount ? this.channelConfig == ((ResolvedAudioConfig)obj).channelConfig ? this.audioEncoding == ((ResolvedAudioConfig)obj).audioEncoding ? this.bytesPerSample == ((ResolvedAudioConfig)obj).bytesPerSample ? this.bufferSize == ((ResolvedAudioConfig)obj).bufferSize ? this.readSize == ((ResolvedAudioConfig)obj).readSize : false : false : false : false : false : false;
    }

    @Override
    public int hashCode() {
        // Each later field is folded in with factor 31 through Hashing.combine, and readSize is
        // added last without a multiplier. Because the same fields feed equals, equal configs get
        // equal hashes.
        int hash = Integer.hashCode(this.sampleRate) * 31;
        int hash1 = Hashing.combine(this.channelCount, hash, 31);
        int hash2 = Hashing.combine(this.channelConfig, hash1, 31);
        int hash3 = Hashing.combine(this.audioEncoding, hash2, 31);
        int hash4 = Hashing.combine(this.bytesPerSample, hash3, 31);
        int hash5 = Hashing.combine(this.bufferSize, hash4, 31);
        return Integer.hashCode(this.readSize) + hash5;
    }

    @Override
    public String toString() {
        // Labels are passed in field order, so sampleRate 44100 and readSize 2048 show as
        // "ResolvedAudioConfig(sampleRate=44100, ..., readSize=2048)".
        StringBuilder builder = StringFormatter.start(this.sampleRate, "ResolvedAudioConfig(sampleRate=", ", channelCount=", this.channelCount, ", channelConfig=");
        PathFormatter.appendFields(builder, this.channelConfig, ", audioEncoding=", this.audioEncoding, ", bytesPerSample=");
        PathFormatter.appendFields(builder, this.bytesPerSample, ", bufferSize=", this.bufferSize, ", readSize=");
        return StringAppender.finish(this.readSize, ")", builder);
    }
}
