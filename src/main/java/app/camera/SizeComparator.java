/*
 * Orders sizes by the sum of their absolute width and height differences from a target, so an
 * ascending sort puts the closest size first. For a 1280x720 target, 1920x1080 scores 640 + 360 =
 * 1000.
 */
package app.camera;

import android.util.Size;

import java.util.Comparator;

public final class SizeComparator implements Comparator {
    public final /* synthetic */ int $height;
    public final /* synthetic */ int $width;

    public SizeComparator(int width, int height) {
        this.$width = width;
        this.$height = height;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Size size = (Size) first;
        Size size2 = (Size) second;
        return (Math.abs(this.$height - size.getHeight()) + Math.abs(this.$width - size.getWidth())) - (Math.abs(this.$height - size2.getHeight()) + Math.abs(this.$width - size2.getWidth()));
    }
}
