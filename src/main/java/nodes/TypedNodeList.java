package nodes;

import java.util.ArrayList;

import types.Projection;

/**
 * Array list of Projection values whose lookup and removal methods return early for arguments that are
 * not a Projection.
 */
public final class TypedNodeList extends ArrayList<Projection> implements NodeCollection {

    public TypedNodeList(final int capacity) {
        super(capacity);
    }

    @Override
    public final boolean contains(Object element) {
        // A non-Projection argument answers false before any equals call reaches the stored elements.
        return !(element instanceof Projection) ? false : super.contains((Projection)element);
    }

    @Override
    public final int indexOf(Object element) {
        // Non-Projection arguments report -1, the usual "not found" index.
        return !(element instanceof Projection) ? -1 : super.indexOf((Projection)element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof Projection) ? -1 : super.lastIndexOf((Projection)element);
    }

    @Override
    public final boolean remove(Object element) {
        return !(element instanceof Projection) ? false : super.remove((Projection)element);
    }

}
