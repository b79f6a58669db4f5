/*
 * Reads, in both directions, a list kept as a trie whose size is a multiple of 32 plus a tail
 * array. Positions below the trie's size go through a TrieLeafIterator. Later positions index the
 * tail after subtracting that size.
 */
package app.collections.persistent;

import java.util.NoSuchElementException;

public final class TrieTailIterator<T> extends ListIteratorBase<T> {
    public final Object[] tail;
    public final TrieLeafIterator leafIterator;

    public TrieTailIterator(int index, int size, int height, Object[] root, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // Number of elements stored in the trie, i.e. everything before the tail
        int rootSize = (size - 1) & (-32);
        // The leaf iterator starts no later than rootSize, so a start inside the tail leaves it
        // used up. For example, size 70 and index 66 start it at 64.
        this.leafIterator = new TrieLeafIterator(root, index > rootSize ? rootSize : index, rootSize, height);
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        TrieLeafIterator trieLeafIterator = this.leafIterator;
        if (trieLeafIterator.hasNext()) {
            this.index++;
            return (T) trieLeafIterator.next();
        }
        Object[] objArr = this.tail;
        int current = this.index;
        this.index = current + 1;
        return (T) objArr[current - trieLeafIterator.size];
    }

    @Override
    public final T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int current = this.index;
        TrieLeafIterator trieLeafIterator = this.leafIterator;
        int rootSize = trieLeafIterator.size;
        // Index 65 with a rootSize of 64 reads tail[0], while index 64 steps back into the trie.
        if (current > rootSize) {
            int previousIndex = this.index - 1;
            this.index = previousIndex;
            return (T) this.tail[previousIndex - rootSize];
        }
        this.index--;
        return (T) trieLeafIterator.previous();
    }
}
