// Stand-in for an older Compose Placeable.PlacementScope: the parent's layout direction (b) and
// width (a(scope)) of the layout being placed, and placeWithLayer (g), which adds the placeable's
// apparent-to-real offset to the position.
package d1;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class i0_2 {
    public static LayoutDirection b = LayoutDirection.Ltr;

    public abstract int parentWidth();

    public static int a(i0_2 scope) {
        return scope.parentWidth();
    }

    public static void g(j0_2 placeable, long position, float zIndex, Object layerBlock) {
        long o = placeable.O();
        placeable.R(((long) ((int) (position >> 32) + (int) (o >> 32)) << 32)
                | (((int) position + (int) o) & 0xffffffffL), zIndex, layerBlock);
    }
}
