package H;

import java.util.List;
import java.util.ListIterator;

/**
 * Cursor over list j, starting at index; k is the index next() reads and previous() reads k - 1,
 * l the index of the element that next() or previous() last returned.
 */
public final class c_2 implements ListIterator, A2.a_2 {
    public final List j;
    public int k;
    public int l = -1;
    
    public c_2(final int index, final List list) {
        this.j = list;
        this.k = index;
    }
    
    @Override
    public final void add(final Object o) {
        this.j.add(this.k, o);
        ++this.k;
    }
    
    @Override
    public final boolean hasNext() {
        return this.k < this.j.size();
    }
    
    @Override
    public final boolean hasPrevious() {
        return this.k > 0;
    }
    
    @Override
    public final Object next() {
        final int index = this.k++;
        this.l = index;
        return this.j.get(index);
    }
    
    @Override
    public final int nextIndex() {
        return this.k;
    }
    
    @Override
    public final Object previous() {
        this.l = --this.k;
        return this.j.get(this.k);
    }
    
    @Override
    public final int previousIndex() {
        return this.k - 1;
    }
    
    @Override
    public final void remove() {
        // Removes the element last returned; the cursor moves to its index.
        this.j.remove(this.l);
        this.k = this.l;
    }
    
    @Override
    public final void set(final Object o) {
        // Replaces the element last returned.
        this.j.set(this.l, o);
    }
}
