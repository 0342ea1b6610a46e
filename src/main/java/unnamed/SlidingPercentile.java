/*
 * Keeps samples in arrival order as {weight, value} pairs together with a running weight total.
 * addSample appends a sample and trims from the front. getPercentile sorts a copy by value and
 * walks it, leaving the arrival order intact.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * ExoPlayer's SlidingPercentile under the decompiled code's name: the weighted percentile of the latest samples,
 * the oldest ones dropped once their weights add up to more than maxWeight.
 */
public final class SlidingPercentile {
    private final int maxWeight;
    private final List<float[]> samples = new ArrayList<>();
    private int totalWeight;

    public SlidingPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void addSample(int weight, float value) {
        samples.add(new float[] {weight, value});
        totalWeight += weight;
        // At least one sample always stays, even when its own weight exceeds maxWeight. For
        // example, with maxWeight 10, adding weights 6 and then 6 gives a total of 12, so the
        // first sample is dropped and the total falls to 6.
        while (totalWeight > maxWeight && samples.size() > 1) {
            totalWeight -= (int) samples.remove(0)[0];
        }
    }

    /** The value below which the given share (0 to 1) of the weight lies; NaN with no samples. */
    public float getPercentile(float percentile) {
        List<float[]> sorted = new ArrayList<>(samples);
        sorted.sort((a, b) -> Float.compare(a[1], b[1]));
        // For example, samples (weight 3, value 1.0) and (weight 2, value 5.0) with percentile 0.5
        // give a target of 2.5. The first sorted sample already brings the weight to 3, so 1.0 is
        // returned.
        float desiredWeight = percentile * totalWeight;
        int weight = 0;
        for (float[] sample : sorted) {
            weight += (int) sample[0];
            if (weight >= desiredWeight) {
                return sample[1];
            }
        }
        // This line is reached only when the target is never met, as with a percentile above 1,
        // which returns the largest value.
        return sorted.isEmpty() ? Float.NaN : sorted.get(sorted.size() - 1)[1];
    }
}
