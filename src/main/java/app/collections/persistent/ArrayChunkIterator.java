/*
 * Walks a plain array in both directions as a list iterator. The hasNext and hasPrevious checks of
 * ListIteratorBase decide which positions can be read.
 */
package app.collections.persistent;

import java.util.NoSuchElementException;

public final class ArrayChunkIterator<T> extends ListIteratorBase<T> {
    public final Object[] array;

    public ArrayChunkIterator(int index, int size, Object[] array) {
        super(index, size);
        this.array = array;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object[] objArr = this.array;
        int current = this.index;
        this.index = current + 1;
        // next reads the slot at the old index and previous reads the slot below it, so next
        // followed by previous returns the same element twice.
        return (T) objArr[current];
    }

    @Override
    public final T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int current = this.index - 1;
        this.index = current;
        return (T) this.array[current];
    }
}
