package nodes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.Slot;
import model.View;
import model.KeyState;
import model.Seal;
import model.Layout;
import model.Stats;
import model.Binding;
import model.Mark;

import refs.Reference;
import state.Session;
import state.Snapshot;

/**
 * Queries and edits over the node tree. Several methods return raw Collection or List, and
 * wrapList takes a raw ArrayList. Callers must cast elements themselves, and a wrong cast fails
 * only when the element is read. Methods named with "rank" take an int position whose range the
 * signatures do not show.
 */
public interface TreeOps {

    public boolean hasFragment(final Element node);

    public boolean isDetached(final Node node);

    public Slot getSlot(final Node descriptor,final int rank);

    public boolean isHidden(final Node node);

    public boolean isPinned(final Node node);

    public boolean isSealed(final Seal layer);

    public boolean isReadOnly(final Entity node);

    /**
     * Raw collection: element type is not checked at compile time.
     */
    public Collection collectIds(final Entity node);

    public void detachNode(final Node parent);

    public void attachNode(final Node parent);

    public boolean isDirty(final Entity node);

    public boolean isCollapsed(final Element node);

    public boolean isPrimary(final Slot descriptor);

    public Slot getSlotAt(final Element node,final int rank);

    public Slot slotFor(final Reference reference);

    public boolean isExpanded(final Element event);

    public Seal sealOf(final Slot descriptor);

    public Session openSession(final Leaf node);

    public View fetchView(final Node node,final boolean sealable);

    public Entity parentOf(final Element descriptor);

    public boolean isRoot(final Entity node);

    public boolean isSameBranch(final Entity node1,final Entity node2);

    public int indexOfItem(final Item item);

    public boolean isVisible(final Entity descriptor);

    public boolean isSelected(final Entity node);

    public Layout getLayout(final Node node);

    public Leaf toLeaf(final Node node);

    /**
     * Raw list: callers cast each child.
     */
    public List listChildren(final Element node);

    public Node asNode(final Element node);

    public Item getItemAt(final Entity node,final int rank);

    public boolean isLocked(final Node anchor);

    public int countRefs(final Slot descriptor);

    public View viewOf(final Container node);

    public NodeCollection getHolder(final Node node);

    public int depthOf(final Entity descriptor);

    public boolean isLeafOpen(final Leaf node);

    public Node nodeOf(final Element descriptor);

    public boolean isMarked(final Node node);

    public Snapshot getSnapshot(final Node node);

    public int sizeOf(final NodeCollection collection);

    public Slot slotOf(final NodeCollection collection,final int rank);

    public View getView(final Node node);

    public boolean moveItem(final Item item,final Entity newNode);

    public List listItems(final Entity node);

    public void flush(final Element node);

    public KeyState getKeyState(final Element node);

    public boolean isEmptyNode(final Entity node);

    public Seal getSeal(final Element element);

    public int countEntries(final Element node);

    public Binding getPresenter(final Node node);

    public void putChild(final Node container,final Entity child);

    public View getMeta(final Descriptor descriptor);

    public boolean isFrozen(final Entity node);

    public Key getBinding(final Leaf leaf);

    public Collection collectEntries(final Node node);

    public boolean isLeafClosed(final Leaf leaf);

    public Seal getLeafSeal(final Leaf node);

    public View getTrace(final Descriptor descriptor);

    public Element getParentNode(final Element node);

    /**
     * Takes ArrayList, not List, so other list types must be copied first.
     */
    public Seal wrapList(final ArrayList pathnames);

    public Stats getStats(final Element node);

    public View getDetail(final Element anchor);

    public Mark getDescriptor(final Descriptor node);

    public boolean isRelated(final Node node1,final Node node2);
}
