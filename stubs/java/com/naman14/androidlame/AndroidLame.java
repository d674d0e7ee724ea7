// Stand-in for com.naman14:androidlame (JNI, not served): encodes 16-bit PCM to MP3 with de.sciss:jump3r.
package com.naman14.androidlame;

import de.sciss.jump3r.lowlevel.LameEncoder;

import javax.sound.sampled.AudioFormat;

public class AndroidLame {

    private final LameEncoder encoder;
    private final int channels;

    AndroidLame(LameBuilder builder) {
        channels = builder.outChannels == 1 ? 1 : 2;
        AudioFormat pcm = new AudioFormat(builder.inSampleRate, 16, channels, true, false);
        // LAME's quality runs 0 (best) to 9; values outside it fall back to the middle
        int quality = builder.quality >= 0 && builder.quality <= 9 ? builder.quality : LameEncoder.QUALITY_MIDDLE;
        // The builder's outSampleRate and vbrQuality never reach this encoder, while the library
        // passes both to LAME.
        encoder = new LameEncoder(pcm, LameEncoder.BITRATE_AUTO,
                channels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO, quality, true);
    }

    /** Encodes {@code samples} samples of each channel; returns the number of MP3 bytes written to mp3buf. */
    public int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        byte[] pcm = new byte[samples * channels * 2];
        for (int i = 0, p = 0; i < samples; i++) {
            p = put(pcm, p, bufferLeft[i]);
            if (channels == 2) p = put(pcm, p, bufferRight[i]);
        }
        int written = 0;
        byte[] chunkOut = new byte[encoder.getMP3BufferSize()];
        for (int off = 0; off < pcm.length; off += encoder.getPCMBufferSize()) {
            int len = Math.min(encoder.getPCMBufferSize(), pcm.length - off);
            int n = encoder.encodeBuffer(pcm, off, len, chunkOut);
            System.arraycopy(chunkOut, 0, mp3buf, written, n);
            written += n;
        }
        return written;
    }

    /** Writes the MP3 frames the encoder still holds to mp3buf; returns their number of bytes. */
    public int flush(byte[] mp3buf) {
        return encoder.encodeFinish(mp3buf);
    }

    public void close() {
        encoder.close();
    }

    private static int put(byte[] pcm, int p, short sample) {
        pcm[p] = (byte) sample;
        pcm[p + 1] = (byte) (sample >> 8);
        return p + 2;
    }
}
