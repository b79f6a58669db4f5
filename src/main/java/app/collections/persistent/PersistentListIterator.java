/*
 * Iterates a PersistentListBuilder in both directions and writes through it. Indexes below the
 * trie's size are served by a TrieLeafIterator and the rest come from the builder's tail array.
 * Each add, remove or set first goes to the builder, then resyncs size, expectedModCount and the
 * leaf path through resetPath. Because of that resync, checkForComodification only fails for
 * changes made outside this iterator.
 */
package app.collections.persistent;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class PersistentListIterator<T> extends ListIteratorBase<T> implements ListIterator<T> {
    /**
     * Null while the builder has no root; in that case every element lives in the tail.
     */
    public TrieLeafIterator leafIterator;
    public final PersistentListBuilder list;
    public int expectedModCount;
    /**
     * Index of the element last returned by next or previous, or -1 when there is no element to
     * remove or set.
     */
    public int lastReturned = -1;

    public PersistentListIterator(PersistentListBuilder persistentListBuilder, int index) {
        super(index, persistentListBuilder.b());
        this.list = persistentListBuilder;
        this.expectedModCount = persistentListBuilder.modCount();
        resetPath();
    }

    public final void checkForComodification() {
        if (this.expectedModCount != this.list.modCount()) {
            throw new ConcurrentModificationException();
        }
    }

    public final void resetPath() {
        Object[] root = this.list.root;
        if (root == null) {
            this.leafIterator = null;
            return;
        }
        // Rounds size - 1 down to a multiple of 32 to get the number of elements in the trie. A
        // size of 70 gives 64, and a size of 64 gives 32, so the last 32 elements stay in the
        // tail.
        int totalSize = (this.list.totalSize - 1) & (-32);
        int startIndex = this.index;
        if (startIndex > totalSize) {
            startIndex = totalSize;
        }
        // Turns the bit shift into a number of levels: a shift of 5 gives a height of 2.
        int shift = (this.list.shift / 5) + 1;
        TrieLeafIterator trieLeafIterator = this.leafIterator;
        if (trieLeafIterator == null) {
            this.leafIterator = new TrieLeafIterator(root, startIndex, totalSize, shift);
            return;
        }
        // Reuses the existing leaf iterator and only replaces its path array when the new height
        // needs more levels.
        trieLeafIterator.index = startIndex;
        trieLeafIterator.size = totalSize;
        trieLeafIterator.height = shift;
        if (trieLeafIterator.path.length < shift) {
            trieLeafIterator.path = new Object[shift];
        }
        trieLeafIterator.path[0] = root;
        // Index rootSize is one past the last trie element, so at the right edge the path is
        // filled for the element just before it.
        boolean atRightEdge = startIndex == totalSize;
        trieLeafIterator.atRightEdge = atRightEdge;
        trieLeafIterator.fillPath(startIndex - (atRightEdge ? 1 : 0), 1);
    }

    @Override
    public final void add(T element) {
        checkForComodification();
        this.list.add(this.index, element);
        // Steps past the inserted element, so the next call to next returns the element that
        // followed it. Clearing lastReturned makes an immediate remove or set throw.
        this.index++;
        this.size = this.list.b();
        this.expectedModCount = this.list.modCount();
        this.lastReturned = -1;
        resetPath();
    }

    @Override
    public final T next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int current = this.index;
        this.lastReturned = current;
        TrieLeafIterator trieLeafIterator = this.leafIterator;
        // With no trie, the position indexes the tail directly.
        if (trieLeafIterator == null) {
            Object[] tail = this.list.tail;
            this.index = current + 1;
            return (T) tail[current];
        }
        if (trieLeafIterator.hasNext()) {
            this.index++;
            return (T) trieLeafIterator.next();
        }
        Object[] tail2 = this.list.tail;
        int tailIndex = this.index;
        this.index = tailIndex + 1;
        // Once the trie is used up, the tail is read at an offset: with 64 trie elements, index 66
        // reads tail[2].
        return (T) tail2[tailIndex - trieLeafIterator.size];
    }

    @Override
    public final T previous() {
        checkForComodification();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int current = this.index;
        this.lastReturned = current - 1;
        TrieLeafIterator trieLeafIterator = this.leafIterator;
        if (trieLeafIterator == null) {
            Object[] tail = this.list.tail;
            int previousIndex = this.index - 1;
            this.index = previousIndex;
            return (T) tail[previousIndex];
        }
        int rootSize = trieLeafIterator.size;
        // Above rootSize the previous element is still in the tail. At index 64 with 64 trie
        // elements, the leaf iterator returns element 63.
        if (current > rootSize) {
            Object[] tail2 = this.list.tail;
            int previousIndex = this.index - 1;
            this.index = previousIndex;
            return (T) tail2[previousIndex - rootSize];
        }
        this.index--;
        return (T) trieLeafIterator.previous();
    }

    @Override
    public final void remove() {
        checkForComodification();
        if (this.lastReturned == -1) {
            throw new IllegalStateException();
        }
        this.list.j(this.lastReturned);
        int removedIndex = this.lastReturned;
        // After next, the removed slot is index - 1, so index steps back to it. After previous,
        // the removed slot already equals index, so index stays.
        if (removedIndex < this.index) {
            this.index = removedIndex;
        }
        this.size = this.list.b();
        this.expectedModCount = this.list.modCount();
        this.lastReturned = -1;
        resetPath();
    }

    @Override
    public final void set(T element) {
        checkForComodification();
        if (this.lastReturned == -1) {
            throw new IllegalStateException();
        }
        // lastReturned stays set here, so set can be called again on the same element.
        this.list.set(this.lastReturned, element);
        this.expectedModCount = this.list.modCount();
        resetPath();
    }
}
