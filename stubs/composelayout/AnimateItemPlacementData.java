// Stand-in for the lazy-list item parent data of an older Compose foundation: the placement
// animation spec an item carries when it animates its placement (animateItemPlacement).
package composelayout;

public interface AnimateItemPlacementData {
}
