package nodes;

import java.util.ArrayList;

import model.Slot;

/**
 * Array list of Slot values whose lookup and removal methods return early for arguments that are
 * not a Slot.
 */
public final class TypedNodeList extends ArrayList<Slot> implements NodeCollection {

    public TypedNodeList(final int capacity) {
        super(capacity);
    }

    @Override
    public final boolean contains(Object element) {
        // A non-Slot argument answers false before any equals call reaches the stored elements.
        return !(element instanceof Slot) ? false : super.contains((Slot)element);
    }

    @Override
    public final int indexOf(Object element) {
        // Non-Slot arguments report -1, the usual "not found" index.
        return !(element instanceof Slot) ? -1 : super.indexOf((Slot)element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof Slot) ? -1 : super.lastIndexOf((Slot)element);
    }

    @Override
    public final boolean remove(Object element) {
        return !(element instanceof Slot) ? false : super.remove((Slot)element);
    }

}
