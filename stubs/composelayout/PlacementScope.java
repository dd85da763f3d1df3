// Stand-in for an older Compose Placeable.PlacementScope: the parent's layout direction
// (parentLayoutDirection) and width (parentWidthOf(scope)) of the layout being placed, and
// placeWithLayer, which adds the placeable's apparent-to-real offset to the position.
package composelayout;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class PlacementScope {
    public static LayoutDirection parentLayoutDirection = LayoutDirection.Ltr;

    public abstract int parentWidth();

    public static int parentWidthOf(PlacementScope scope) {
        return scope.parentWidth();
    }

    public static void placeWithLayer(Placeable placeable, long position, float zIndex, Object layerBlock) {
        long o = placeable.getApparentToRealOffset();
        placeable.placeAt(((long) ((int) (position >> 32) + (int) (o >> 32)) << 32)
                | (((int) position + (int) o) & 0xffffffffL), zIndex, layerBlock);
    }
}
