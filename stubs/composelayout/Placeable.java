// Stand-in for an older Compose Placeable: width/height are the measured size, getParentData()
// the parent data, getApparentToRealOffset() the apparent-to-real offset and
// placeAt(position, zIndex, layerBlock) places it.
package composelayout;

public abstract class Placeable {
    public int width;
    public int height;

    public abstract Object getParentData();

    public long getApparentToRealOffset() {
        return 0L;
    }

    public abstract void placeAt(long position, float zIndex, Object layerBlock);
}
