// Stand-in for an older Compose Placeable: a/b are the measured width/height, a() the parent
// data, O() the apparent-to-real offset and R(position, zIndex, layerBlock) places it.
package d1;

public abstract class j0_2 {
    public int a;
    public int b;

    public abstract Object a();

    public long O() {
        return 0L;
    }

    public abstract void R(long position, float zIndex, Object layerBlock);
}
