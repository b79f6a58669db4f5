/*
 * Supplies the shared read and bulk operations of persistent lists. Membership tests go through
 * indexOf, and iteration always starts a list iterator at index 0. addAll_2 fills the builder
 * returned by h and returns its p result, while withAll hands an AddAllOperation to n, and subList
 * defers to f0.a's subList_2.
 */
package app.collections.persistent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentListBase<E> extends K9.e_2 implements f0.c_2<E> {
    @Override
    public f0.c_2 addAll_2(Collection collection) {
        PersistentListBuilder persistentListBuilderBuilder = h();
        persistentListBuilderBuilder.addAll(collection);
        return persistentListBuilderBuilder.p();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        boolean result = false;
        // An empty argument returns true without iterating. Otherwise the loop stops at the first
        // missing element: checking [1, 9] against the list [1, 2] stops at 9 and returns false.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (true) {
            if (it.hasNext()) {
                if (!contains(it.next())) {
                    break;
                }
            } else {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public final Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator<E> listIterator() {
        return listIterator(0);
    }

    public final f0.c_2 withAll(Collection collection) {
        return n(new AddAllOperation(collection));
    }

    @Override
    public final List<E> subList(int fromIndex, int toIndex) {
        return f0.a.super.subList_2(fromIndex, toIndex);
    }
}
