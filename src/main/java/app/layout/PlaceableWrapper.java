package app.layout;

/** A measured placeable of a lazy-list item with its offset inside the item (packed x/y). */
public final class PlaceableWrapper {
    public final d1.j0_2 placeable;
    public final long offset;

    public PlaceableWrapper(d1.j0_2 placeable, long offset) {
        this.placeable = placeable;
        this.offset = offset;
    }
}
