package com.renririx.aiart.chat.view;

import androidx.annotation.NonNull;
import androidx.media3.common.C;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Audio processor for the voice wave views: passes the 16-bit PCM through unchanged and, for
 * every SAMPLE_SIZE mono samples, hands the spectrum to the listener. The spectrum holds
 * SAMPLE_SIZE / 2 + 1 bins as interleaved real and imaginary parts.
 */
public class FFTAudioProcessor extends BaseAudioProcessor {

    public static final int SAMPLE_SIZE = 1024;

    public interface FftListener {
        void onFft(int sampleRate, int sampleSize, @NonNull float[] fft);
    }

    private FftListener listener;
    private final float[] samples = new float[SAMPLE_SIZE];
    private int sampleCount;

    public void setFftListener(FftListener listener) {
        this.listener = listener;
    }

    @Override
    protected AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        return inputAudioFormat;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int channels = inputAudioFormat.channelCount;
        ByteBuffer pcm = inputBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        for (int frame = position; frame + 2 * channels <= limit; frame += 2 * channels) {
            float sum = 0;
            for (int c = 0; c < channels; c++) {
                sum += pcm.getShort(frame + 2 * c);
            }
            samples[sampleCount++] = sum / channels / Short.MAX_VALUE;
            if (sampleCount == SAMPLE_SIZE) {
                sampleCount = 0;
                if (listener != null) {
                    listener.onFft(inputAudioFormat.sampleRate, SAMPLE_SIZE, spectrum(samples));
                }
            }
        }
        ByteBuffer output = replaceOutputBuffer(limit - position);
        output.put(inputBuffer);
        output.flip();
    }

    @Override
    protected void onFlush() {
        sampleCount = 0;
    }

    /**
     * Hann-windowed radix-2 FFT of the samples.
     */
    private static float[] spectrum(float[] input) {
        int n = input.length;
        double[] re = new double[n];
        double[] im = new double[n];
        for (int i = 0; i < n; i++) {
            re[i] = input[i] * (0.5 - 0.5 * Math.cos(2 * Math.PI * i / (n - 1)));
        }
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double angle = -2 * Math.PI / len;
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(angle * k);
                    double wi = Math.sin(angle * k);
                    int a = i + k;
                    int b = a + len / 2;
                    double xr = re[b] * wr - im[b] * wi;
                    double xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr;
                    im[b] = im[a] - xi;
                    re[a] += xr;
                    im[a] += xi;
                }
            }
        }
        float[] fft = new float[n + 2];
        for (int k = 0; k <= n / 2; k++) {
            fft[2 * k] = (float) re[k];
            fft[2 * k + 1] = (float) im[k];
        }
        return fft;
    }
}
