/*
 * Growable circular queue of ints; only appending is shown. Capacity stays a power of two so that
 * mask, which is capacity minus one, wraps indices with a bitwise AND. head and tail are slot
 * indices, and the buffer counts as full when tail catches up to head.
 */
package compact;

import app.arrays.ArrayCopy;

public final class IntRingBuffer {
    public int head;
    public int tail;
    public int mask;
    public int[] elements;

    public IntRingBuffer() {
        // 8 is already a power of two, so the starting capacity is 8 and the mask is 7.
        int iBitCount = 8;
        if (Integer.bitCount(8) != 1) {
            iBitCount = Integer.highestOneBit(7) << 1;
        }
        this.mask = iBitCount - 1;
        this.elements = new int[iBitCount];
    }

    public final void addLast(int i) {
        int[] iArr = this.elements;
        int i2 = this.tail;
        iArr[i2] = i;
        int i3 = this.mask & (i2 + 1);
        this.tail = i3;
        // When tail meets head, every slot is full and the array doubles. The two copies lay the
        // old contents out from index 0, so head becomes 0 and tail the old length. Going from 8
        // slots gives head 0, tail 8 and mask 15.
        if (i3 == this.head) {
            int length = iArr.length;
            int i4 = length - this.head;
            int i5 = length << 1;
            // Doubling past the int range gives a negative length, which is reported here.
            if (i5 < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            int[] iArr2 = new int[i5];
            ArrayCopy.copyRange(0, this.head, length, iArr, iArr2);
            ArrayCopy.copyRange(i4, 0, this.head, this.elements, iArr2);
            this.elements = iArr2;
            this.head = 0;
            this.tail = length;
            this.mask = i5 - 1;
        }
    }
}
