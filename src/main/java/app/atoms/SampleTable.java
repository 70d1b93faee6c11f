/*
 * One class fills several unrelated roles. The constructor picks the role and records it in kind,
 * and each role reads payload, sampleSize and sampleCount in its own way. For an MP4 sample-size
 * atom it acts as a SampleSizeBox, giving either one fixed size or reading each size from the atom
 * data. It can also hold a byte grid addressed by column and row, which toString draws for kind 0.
 * As an insets listener it grows a view's height and top padding, and as a factory it builds
 * NetworkDataSource objects. Each role's methods cast payload to that role's type, so callers must
 * only use the methods that match the kind they built.
 */
package app.atoms;

import mp4.LeafAtom;
import mp4.SampleSizeBox;

import constraint.LayoutConstraints;
import constraint.Styleables;

import insets.InsetsCompat;
import insets.InsetsListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.reflect.Array;
import java.util.ArrayList;

import format.TrackFormat;

import datasource.DataSource;
import datasource.DataSourceFactory;
import datasource.NetworkDataSource;

import http.RequestProperties;

import common.LogHelper;
import common.ParsableByteArray;
import common.Util;

public final class SampleTable implements SampleSizeBox, InsetsListener, DataSourceFactory {
    /**
     * Set once in the constructor; it tells which role payload, sampleSize and sampleCount belong
     * to.
     */
    public final int kind;
    /**
     * Role-specific object, depending on the constructor: a byte[][] grid, the atom's
     * ParsableByteArray, a View, a RequestProperties, an ArrayList, a SampleTable[256], a byte[]
     * or a SparseArray.
     */
    public final Object payload;
    public int sampleSize;
    public int sampleCount;
    // Kind 2: the constraints of the layout that the state names.
    public LayoutConstraints constraints;

    /**
     * With kind 7, only the two numbers are kept, and sampleCount is cut to its low three bits
     * with 0 mapped to 8, so 13 gives 5 and 16 gives 8. Any other kind allocates a zero-filled
     * grid of sampleCount rows by sampleSize columns.
     */
    public SampleTable(int sampleSize, int sampleCount, int kind) {
        this.kind = kind;
        switch (kind) {
            case 7: {
                this.payload = null;
                this.sampleSize = sampleSize;
                int lowBits = sampleCount & 7;
                this.sampleCount = lowBits == 0 ? 8 : lowBits;
                return;
            }
            default: {
                // rows = sampleCount, columns = sampleSize
                int[] dimensions = new int[2];
                dimensions[1] = sampleSize;
                dimensions[0] = sampleCount;
                // Passing the dimensions {rows, columns} builds byte[sampleCount][sampleSize], the
                // [row][column] layout that get, set and toString index into.
                this.payload = (byte[][]) Array.newInstance(byte.class, dimensions);
                this.sampleSize = sampleSize;
                this.sampleCount = sampleCount;
                return;
            }
        }
    }

    /**
     * Reads a state entry from XML. Attribute index 0 gives a resource id kept in sampleSize, and
     * index 1 gives one kept in sampleCount; when that second id names a layout, the layout is
     * inflated without a parent and its constraints are copied into constraints.
     */
    public SampleTable(Context context, XmlResourceParser parser) {
        this.kind = 2;
        this.payload = new ArrayList();

        // Stays -1 when the XML has no index-1 attribute; sampleSize keeps its field default of 0
        // when index 0 is absent.
        this.sampleCount = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.stateAttrs);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i10 = 0; i10 < indexCount; i10++) {
            int index = obtainStyledAttributes.getIndex(i10);
            if (index == 0) {
                this.sampleSize = obtainStyledAttributes.getResourceId(index, this.sampleSize);
            } else if (index == 1) {
                this.sampleCount = obtainStyledAttributes.getResourceId(index, this.sampleCount);
                String resourceTypeName = context.getResources().getResourceTypeName(this.sampleCount);
                context.getResources().getResourceName(this.sampleCount);
                if ("layout".equals(resourceTypeName)) {
                    this.constraints = new LayoutConstraints();
                    // The inflated layout's root must be a ConstraintLayout or this cast throws.
                    ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(this.sampleCount, (ViewGroup) null);
                    constraints.cloneFrom(constraintLayout);

                }
            }
        }
        // Returns the TypedArray to the framework, so it must come after the last read from it.
        obtainStyledAttributes.recycle();
    }

    /**
     * Kind 7 starts an empty table of 256 SampleTable slots with both counters at 0. Any other
     * kind prepares a factory whose RequestProperties and two 8000 values are passed to every
     * NetworkDataSource that createDataSource builds.
     */
    public SampleTable(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.payload = new SampleTable[256];
                this.sampleSize = 0;
                this.sampleCount = 0;
                return;
            default:
                this.payload = new RequestProperties(23);
                this.sampleSize = 8000;
                this.sampleCount = 8000;
                return;
        }
    }

    /**
     * Parses a sample-size atom: it jumps to offset 12, reads the shared sample size and then the
     * sample count. This leaves the data positioned at the first per-sample entry, which is where
     * readNextSampleSize continues.
     */
    public SampleTable(LeafAtom atom, TrackFormat format) {
        this.kind = 1;
        this.payload = atom.data;
        ((ParsableByteArray) this.payload).setPosition(12);
        int size = ((ParsableByteArray) this.payload).readUnsignedIntToInt();
        // For raw PCM, a declared size of 0, or one not divisible by the frame size, is replaced
        // by the frame size after a warning. For example, frame size 4 and declared size 6 give 4,
        // so such tables are always fixed-size.
        if ("audio/raw".equals(format.mimeType)) {
            int frameSize = Util.getPcmFrameSize(format.pcmEncoding, format.channelCount);
            if (size == 0 || size % frameSize != 0) {
                LogHelper.warn("AtomParsers",
                        "Audio sample size mismatch. stsd sample size: " + frameSize + ", stsz sample size: " + size);
                size = frameSize;
            }
        }
        // -1 marks a table whose sizes are read one by one
        this.sampleSize = size == 0 ? -1 : size;
        // Read after the size so the stream ends just past the header.
        this.sampleCount = ((ParsableByteArray) this.payload).readUnsignedIntToInt();
    }

    public SampleTable(byte[] bytes, int sampleSize, int sampleCount) {
        this.kind = 4;
        this.payload = bytes;
        this.sampleSize = sampleSize;
        this.sampleCount = sampleCount;
    }

    @Override
    public int getSampleCount() {
        return this.sampleCount;
    }

    /**
     * Kind 3: for onApplyInsets, sampleSize is the base height (a negative value leaves the height
     * alone) and sampleCount is the base top padding of the view.
     */
    public SampleTable(View view, int sampleSize, int sampleCount) {
        this.kind = 3;
        this.sampleSize = sampleSize;
        this.payload = view;
        this.sampleCount = sampleCount;
    }

    /**
     * Returns the fixed size; for a -1 table it reads the next unsigned 32-bit entry from the atom
     * data instead, so each call advances by one entry.
     */
    @Override
    public int readNextSampleSize() {
        int i11 = this.sampleSize;
        if (i11 == -1) {
            return ((ParsableByteArray) payload).readUnsignedIntToInt();
        }
        return i11;
    }

    public SampleTable(int i10, int i11, SparseArray sparseArray) {
        this.kind = 5;
        this.sampleSize = i10;
        this.sampleCount = i11;
        this.payload = sparseArray;
    }

    /**
     * Kind 0 draws the grid row by row, two characters per cell and a newline per row: 0 as " 0",
     * 1 as " 1" and any other value as two spaces. A one-row grid {0, 1, 5} becomes " 0 1  \n";
     * other kinds fall back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                int columns = this.sampleSize;
                int rows = this.sampleCount;
                // The capacity covers two characters per cell plus two more; the newlines can
                // exceed it, and the builder then grows.
                StringBuilder sb2 = new StringBuilder((columns * 2 * rows) + 2);
                for (int row = 0; row < rows; row++) {
                    byte[] rowBytes = ((byte[][]) this.payload)[row];
                    for (int column = 0; column < columns; column++) {
                        byte b = rowBytes[column];
                        if (b == 0) {
                            sb2.append(" 0");
                        } else if (b != 1) {
                            sb2.append("  ");
                        } else {
                            sb2.append(" 1");
                        }
                    }
                    sb2.append('\n');
                }
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Gives -1 for an atom table whose sizes vary per sample.
     */
    @Override
    public int getFixedSampleSize() {
        return this.sampleSize;
    }

    @Override
    public DataSource createDataSource() {
        // The payload must be the RequestProperties stored by the single-int constructor's default
        // branch, or this cast throws.
        return new NetworkDataSource(this.sampleSize, this.sampleCount, (RequestProperties) this.payload);
    }

    /**
     * Adds the top value of the type-7 insets to the stored base height and top padding; base
     * height 56 and inset 24 give a height of 80. Left, right and bottom padding are kept, and the
     * insets object is returned unchanged.
     */
    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        int i10 = insets.impl.getInsets(7).top;
        View view2 = (View) this.payload;
        int i11 = this.sampleSize;
        if (i11 >= 0) {
            // Setting the same LayoutParams back makes the view lay itself out again with the new
            // height.
            view2.getLayoutParams().height = i11 + i10;
            view2.setLayoutParams(view2.getLayoutParams());
        }
        view2.setPadding(view2.getPaddingLeft(), this.sampleCount + i10, view2.getPaddingRight(), view2.getPaddingBottom());
        return insets;
    }

    /**
     * Arguments come column first, but the grid is stored row first.
     */
    public byte get(int column, int row) {
        return ((byte[][]) this.payload)[row][column];
    }

    /**
     * The value is cast to byte, so only its low 8 bits are kept.
     */
    public void set(int column, int row, int value) {
        ((byte[][]) this.payload)[row][column] = (byte) value;
    }

    /**
     * Stores 1 or 0, the only two values toString draws as digits.
     */
    public void setFlag(int column, int row, boolean value) {
        ((byte[][]) this.payload)[row][column] = (byte) (value ? 1 : 0);
    }
}
