/*
 * Cleans and meters 16-bit PCM buffers in place. Each call runs a DC-blocking high-pass filter,
 * tracks a noise floor from the raw input level, and smooths a gain that attenuates low-SNR audio.
 * It returns the processed buffer's level on a 0 to 100 scale. Filter, noise floor and gain state
 * carry over between calls, so buffers must be fed in stream order.
 */
package com.torveria.duapp.libs.duSpeechRecognizer;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class AudioLevelMeter {
    public double noiseFloorDb = -60.0;
    public double gain = 1.0;
    public double previousSample = 0.0;
    public double highPassOutput = 0.0;

    public AudioLevelMeter() {
    }

    public final float processAndMeasure(@NotNull short[] pcm16, int length) {
        double sumSquares = 0.0;

        for (int index = 0; index < length; ++index) {
            double sample = (double) pcm16[index];
            sumSquares += sample * sample;
            // y[n] = x[n] - x[n-1] + 0.995*y[n-1]; the energy summed above uses the raw sample,
            // not this output.
            double filteredSample = sample - this.previousSample + 0.995 * this.highPassOutput;
            this.previousSample = sample;
            this.highPassOutput = filteredSample;
            pcm16[index] = (short) (int) RangesKt.coerceIn(filteredSample, -32768.0, 32767.0);
        }

        double base = Math.sqrt(sumSquares / length);
        double volume = Math.log10((base < 1.0 ? 1.0 : base) / 32768.0);
        volume = volume * 20.0;
        boolean isStableNoise = volume < this.noiseFloorDb + 3.0;
        // Example: with a floor of -60 and an input of -40 dB the input is not stable, so the
        // floor becomes 0.995*-60 + 0.005*-40 = -59.9, giving an SNR of 19.9 and a target gain of
        // 1.0.
        this.noiseFloorDb =
                isStableNoise ? 0.98 * this.noiseFloorDb + 0.02 * volume :
                        0.995 * this.noiseFloorDb + 0.005 * volume;
        double snrDb = volume - this.noiseFloorDb;
        double targetGain = (snrDb < 0.0) ? 0.2 : (snrDb < 6.0) ? 0.4 : (snrDb < 12.0) ? 0.7 : 1.0;
        // Starting at 1.0 and mixing in targets from 0.2 to 1.0, gain stays in that range; a
        // constant target of 0.2 gives 0.84, then 0.712.
        this.gain = 0.8 * this.gain + 0.2 * targetGain;
        if (this.gain < 1.0) {
            sumSquares = 0.0;

            for (int index = 0; index < length; ++index) {
                int gained = (int) RangesKt.coerceIn((double) pcm16[index] * this.gain, -32768.0, 32767.0);
                pcm16[index] = (short) gained;
                double gainedSample = gained;
                sumSquares += gainedSample * gainedSample;
            }
        } else {
            sumSquares = 0.0;

            for (int index = 0; index < length; ++index) {
                double unchanged = (double) pcm16[index];
                sumSquares += unchanged * unchanged;
            }
        }

        double filteredRms = Math.sqrt(sumSquares / length);
        if (filteredRms < 1.0) {
            return 0.0F;
        } else {
            double filteredDb = Math.log10(filteredRms / 32768.0) * 20.0;
            // Maps -60 dBFS to 0 and 0 dBFS to 100; an RMS of 328 gives about -40 dB and a result
            // of 33.3.
            double scaled = 100.0 * ((filteredDb + 60.0) / 60.0);
            return (float) RangesKt.coerceIn(scaled, 0.0, 100.0);
        }
    }
}
