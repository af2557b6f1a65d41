/*
 * Copies the collection once, so later changes to the source do not show through, and iterates the
 * copy in order.
 */
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** An immutable copy of the items it is made from, in their order. */
public final class ImmutableItems<E> implements Iterable<E> {
    private final List<E> items;

    public ImmutableItems(Collection<? extends E> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public int size() {
        return this.items.size();
    }

    @Override
    public Iterator<E> iterator() {
        // The iterator's remove throws UnsupportedOperationException.
        return this.items.iterator();
    }
}
