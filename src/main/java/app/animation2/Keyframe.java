/*
 * Keyframe stores a start and end value for a span of frames, with either one interpolator or
 * separate x and y interpolators, and turns its frames into progress fractions of the owning
 * composition's frame range. getEndProgress builds on getStartProgress, and each getter computes
 * its fraction on the first call and caches it in a field. Keyframes made by the value
 * constructors have no composition, so they report progress 0 to 1 and count as static because
 * every interpolator is null.
 */
package app.animation2;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;

import app.animation.model.Composition;
import app.animation.value.KeyframeValue;

public class Keyframe {
    public Float endFrame;
    public final BaseInterpolator interpolator;
    public final Object startValue;
    public Object endValue;
    public PointF endPointF;
    public PointF startPointF;

    public final Composition composition;
    /**
     * Float.MIN_VALUE marks a progress that is not computed yet. It is the smallest positive
     * float, not a negative number, so a real progress equal to it would simply be computed again
     * on each call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public final float startFrame;
    public float endFrame1 = -3.9876458E6F;
    public float endFrame2 = -3.9876458E6F;
    public int endFrame3 = 784923401;
    public int endFrame4 = 784923401;

    public final BaseInterpolator xInterpolator;
    public final BaseInterpolator yInterpolator;

    public Keyframe(Composition composition, Object startValue, Object endValue,
                     BaseInterpolator interpolator, float startFrame, Float endFrame) {
        this.startPointF = null;
        this.endPointF = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
    /**
     * This variant takes separate x and y interpolators and leaves endFrame null, so
     * getEndProgress reports 1 and the keyframe runs to the end of the composition.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, BaseInterpolator xInterpolator,
                     BaseInterpolator yInterpolator, float startFrame) {
        this.startPointF = null;
        this.endPointF = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }
    public Keyframe(Composition composition, Object startValue, Object endValue, BaseInterpolator interpolator,
                     BaseInterpolator xInterpolator, BaseInterpolator yInterpolator, float startFrame,
                     Float endFrame) {
        this.startPointF = null;
        this.endPointF = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.startPointF = null;
        this.endPointF = null;
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Holds one value at both ends with no composition or interpolators, so isStatic returns true
     * and progress spans 0 to 1.
     */
    public Keyframe(Object value) {
        this.startPointF = null;
        this.endPointF = null;
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        if (composition == null) {  return 1f; }

        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float durationFrames = composition.endFrame - composition.startFrame;
                // The frame span divided by the composition length is added to the start progress.
                // Example: with composition frames 0 to 100, startFrame 25 and endFrame 75, start
                // is 0.25, duration is 0.5 and end is 0.75.
                double durationProgress = (double) (endFrame - startFrame) / durationFrames;
                endProgress = (float) (getStartProgress() + durationProgress);
            }
        }
        return endProgress;
    }


    public final float getStartProgress() {
        if (composition == null) { return 0f;  }
        if (startProgress == Float.MIN_VALUE) {
            // If the composition's end equals its start, this is a float division by zero, which
            // gives infinity or NaN rather than throwing.
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }



    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }


    @Override
    public final String toString() {
        return "Keyframe{startValue=" + startValue +", endValue=" + endValue + ", "
                + "startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator="
                + interpolator + '}';
    }
}
