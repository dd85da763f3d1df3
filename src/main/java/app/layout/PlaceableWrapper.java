package app.layout;

import composelayout.Placeable;

/** A measured placeable of a lazy-list item with its offset inside the item (packed x/y). */
public final class PlaceableWrapper {
    public final Placeable placeable;
    public final long offset;

    public PlaceableWrapper(Placeable placeable, long offset) {
        this.placeable = placeable;
        this.offset = offset;
    }
}
