/*
 * Iterates a list of exactly one element. The size is fixed at 1, so the index only moves between
 * 0 and 1, and both next and previous return the same element.
 */
package app.collections.persistent;

import java.util.NoSuchElementException;

public final class SingleElementIterator<E> extends ListIteratorBase<E> {
    public final Object element;

    public SingleElementIterator(int index, Object element) {
        super(index, 1);
        this.element = element;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.index++;
        return (E) this.element;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.index--;
        return (E) this.element;
    }
}
