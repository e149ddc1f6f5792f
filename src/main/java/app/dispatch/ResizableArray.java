/*
 * Index-addressed array backed by an AtomicReferenceArray. A write past the end replaces the
 * backing array with a larger copy. A read past the end returns null instead of throwing.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.jetbrains.annotations.NotNull;

public final class ResizableArray {
	@NotNull
	private volatile AtomicReferenceArray<Object> array;

	public ResizableArray(final int initialSize) {
		AtomicReferenceArray<Object> atomicReferenceArray = new AtomicReferenceArray<Object>(initialSize);

		this.array = atomicReferenceArray;
	}

	public int size() {
		return array.length();
	}

	public Object getAt(final int index) {
		// The volatile field is read once, so the length check and the get use the same array even
		// if another thread swaps it in between.
		AtomicReferenceArray<Object> array = this.array;

		if (index < array.length()) {
			return array.get(index);
		}
		return null;
	}

	public void setAt(final int index, Object value) {
		AtomicReferenceArray<Object> array = this.array;
		AtomicReferenceArray<Object> newArray;
		int newSize;
		int oldSize = array.length();
		if (index >= oldSize) {
			// Grow to at least double the size, copy the old entries over and publish the new array
			newSize = Math.max(oldSize * 2, index + 1);
			// Example: size 4 and index 10 give max(8, 11) = 11; size 4 and index 5 give max(8, 6)
			// = 8; an initial size of 0 with index 0 gives 1.
			newArray = new AtomicReferenceArray<Object>(newSize);
			for (int i = 0; i < oldSize; i = i + 1) {
				newArray.set(i, array.get(i));
			}

			newArray.set(index, value);
			// The new array is published only after the old entries and the new value are in
			// place, so readers see either the old array or a filled new one.
			this.array = newArray;
		} else {

			array.set(index, value);
		}
	}
}
