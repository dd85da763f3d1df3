package app.layout;

import java.util.ArrayList;
import java.util.List;

/** One animated item: a PlaceableInfo per placeable, and the offset not animated (packed x/y). */
public final class ItemInfo {
    public final List placeableInfos = new ArrayList();
    public long offsetDelta;
}
