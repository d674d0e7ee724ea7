// Stand-in for com.naman14:androidlame (JNI, not served): the encoder's settings; AndroidLame hands the
// encoding to the served pure-Java LAME port de.sciss:jump3r.
package com.naman14.androidlame;

/**
 * Holds only a few of the library's settings, with no setters for mode, bitrate or ID3 tags.
 */
public class LameBuilder {

    int inSampleRate = 44100;
    int outChannels = 2;
    int quality = 5;
    int vbrQuality = 5;
    int outSampleRate;

    public LameBuilder setInSampleRate(int inSampleRate) {
        this.inSampleRate = inSampleRate;
        return this;
    }

    public LameBuilder setOutChannels(int outChannels) {
        this.outChannels = outChannels;
        return this;
    }

    public LameBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public LameBuilder setVbrQuality(int vbrQuality) {
        this.vbrQuality = vbrQuality;
        return this;
    }

    public LameBuilder setOutSampleRate(int outSampleRate) {
        this.outSampleRate = outSampleRate;
        return this;
    }

    public AndroidLame build() {
        return new AndroidLame(this);
    }
}
