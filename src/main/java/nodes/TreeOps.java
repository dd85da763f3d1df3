package nodes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import types.Projection;
import types.SimpleType;
import types.TypeDescriptor;
import types.ResolvedType;
import types.StrictType;
import types.BoundedType;
import types.TypeConstructor;
import types.DynamicType;

import captured.CapturedConstructor;
import types.LeafStatus;
import types.NodeSubstitution;

/**
 * Queries and edits over the node tree. Several methods return raw Collection or List, and
 * wrapList takes a raw ArrayList. Callers must cast elements themselves, and a wrong cast fails
 * only when the element is read. Methods named with "rank" take an int position whose range the
 * signatures do not show.
 */
public interface TreeOps {

    public boolean isNullableElement(final Element node);

    public boolean isStubNode(final Node node);

    public Projection argumentOrNull(final Node descriptor,final int rank);

    public boolean isAnyNode(final Node node);

    public boolean hasLeaf(final Node node);

    public boolean hasMixedMarking(final ResolvedType layer);

    public boolean isAnyConstructor(final Entity node);

    /**
     * Raw collection: element type is not checked at compile time.
     */
    public Collection supertypesOf(final Entity node);

    public void assertNode(final Node parent);

    public void assertNodeShape(final Node parent);

    public boolean isDenotableConstructor(final Entity node);

    public boolean isClassElement(final Element node);

    public boolean isWildcardProjection(final Projection descriptor);

    public Projection argumentAt(final Element node,final int rank);

    public Projection projectionOf(final CapturedConstructor reference);

    public boolean isSpecialElement(final Element event);

    public ResolvedType typeOfProjection(final Projection descriptor);

    public LeafStatus statusOf(final Leaf node);

    public SimpleType withMarking(final Node node,final boolean sealable);

    public Entity constructorOf(final Element descriptor);

    public boolean isCompositeConstructor(final Entity node);

    public boolean sameConstructors(final Entity node1,final Entity node2);

    public int parameterIndex(final Item item);

    public boolean isClassConstructor(final Entity descriptor);

    public boolean isValueConstructor(final Entity node);

    public StrictType strictVersionOf(final Node node);

    public Leaf leafOf(final Node node);

    /**
     * Raw list: callers cast each child.
     */
    public List argumentsOf(final Element node);

    public Node upperNodeOf(final Element node);

    public Item parameterAt(final Entity node,final int rank);

    public boolean isEmptyNode(final Node anchor);

    public int projectionKindCode(final Projection descriptor);

    public SimpleType originalOf(final Container node);

    public NodeCollection argumentsOfNode(final Node node);

    public int parameterCount(final Entity descriptor);

    public boolean isLeafFlagged(final Leaf node);

    public Node lowerNodeOf(final Element descriptor);

    public boolean isMarkedNode(final Node node);

    public NodeSubstitution substitutionFor(final Node node);

    public int sizeOf(final NodeCollection collection);

    public Projection getAt(final NodeCollection collection,final int rank);

    public SimpleType unwrapNode(final Node node);

    public boolean dependsOn(final Item item,final Entity newNode);

    public List parametersOf(final Entity node);

    public void checkBounded(final Element node);

    public TypeDescriptor descriptorOf(final Element node);

    public boolean isBrokenConstructor(final Entity node);

    public ResolvedType resolve(final Element element);

    public int argumentCount(final Element node);

    public TypeConstructor typeConstructorOf(final Node node);

    public void recordConstructor(final Node container,final Entity child);

    public SimpleType lowerBoundOf(final Descriptor descriptor);

    public boolean isEmptyConstructor(final Entity node);

    public Key leafConstructorOf(final Leaf leaf);

    public Collection relatedNodesOf(final Node node);

    public boolean isCapturedLeaf(final Leaf leaf);

    public ResolvedType leafTypeOf(final Leaf node);

    public SimpleType upperBoundOf(final Descriptor descriptor);

    public Element normalize(final Element node);

    /**
     * Takes ArrayList, not List, so other list types must be copied first.
     */
    public ResolvedType commonTypeOf(final ArrayList pathnames);

    public BoundedType asBounded(final Element node);

    public SimpleType asSimple(final Element anchor);

    public DynamicType asDynamic(final Descriptor node);

    public boolean sameNodes(final Node node1,final Node node2);

    public ResolvedType boundedTypeOf(final Node lower,final Node upper);
}
