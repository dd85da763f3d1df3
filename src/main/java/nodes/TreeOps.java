/*
 * Declares the operations a type-tree backend must supply, without implementing any of them. It
 * has yes/no queries over elements, nodes, constructors, leaves and projections, and accessors
 * that lead from an element or node to its constructor, parameters, arguments and bounds. It also
 * has conversions into the types package's representations, and a few void methods (assertNode,
 * assertNodeShape, checkBounded, recordConstructor). Argument access has two routes: index-based
 * getters on an element, or a NodeCollection obtained from a node and read with sizeOf and getAt.
 */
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
 * commonTypeOf takes a raw ArrayList. Callers must cast elements themselves, and a wrong cast fails
 * only when the element is read. Methods that take an int index do not show its range in their
 * signatures.
 */
public interface TreeOps {

    public boolean isNullableElement(final Element element);

    public boolean isStubNode(final Node node);

    /**
     * Takes a node where argumentAt takes any element; both pair a position with the result of the
     * matching count query.
     */
    public Projection argumentOrNull(final Node node,final int index);

    public boolean isAnyNode(final Node node);

    public boolean hasLeaf(final Node node);

    public boolean hasMixedMarking(final ResolvedType type);

    public boolean isAnyConstructor(final NodeConstructor constructor);

    public Collection supertypesOf(final NodeConstructor constructor);

    public void assertNode(final Node node);

    public void assertNodeShape(final Node node);

    public boolean isDenotableConstructor(final NodeConstructor constructor);

    public boolean isClassElement(final Element element);

    public boolean isWildcardProjection(final Projection projection);

    /**
     * Works on any element; argumentCount gives the number of positions that a caller would loop
     * over.
     */
    public Projection argumentAt(final Element element,final int index);

    public Projection projectionOf(final CapturedConstructor constructor);

    public boolean isSpecialElement(final Element element);

    public ResolvedType typeOfProjection(final Projection projection);

    public LeafStatus statusOf(final Leaf leaf);

    public SimpleType withMarking(final Node node,final boolean marked);

    public NodeConstructor constructorOf(final Element element);

    public boolean isCompositeConstructor(final NodeConstructor constructor);

    public boolean sameConstructors(final NodeConstructor constructor,final NodeConstructor other);

    /**
     * Goes in the opposite direction from parameterAt: from a parameter back to its int position
     * within its constructor.
     */
    public int parameterIndex(final NodeParameter parameter);

    public boolean isClassConstructor(final NodeConstructor constructor);

    public boolean isValueConstructor(final NodeConstructor constructor);

    public StrictType strictVersionOf(final Node node);

    public Leaf leafOf(final Node node);

    public List argumentsOf(final Element element);

    public Node upperNodeOf(final Element element);

    /**
     * The index is taken against the same constructor whose parameterCount a caller would use as
     * the upper limit.
     */
    public NodeParameter parameterAt(final NodeConstructor constructor,final int index);

    public boolean isEmptyNode(final Node node);

    public int projectionKindCode(final Projection projection);

    public SimpleType originalOf(final Container strict);

    /**
     * The returned NodeCollection is the value that sizeOf and getAt take, so a caller can walk a
     * node's arguments through this interface alone.
     */
    public NodeCollection argumentsOfNode(final Node node);

    public int parameterCount(final NodeConstructor constructor);

    public boolean isLeafFlagged(final Leaf leaf);

    public Node lowerNodeOf(final Element element);

    public boolean isMarkedNode(final Node node);

    public NodeSubstitution substitutionFor(final Node node);

    public int sizeOf(final NodeCollection arguments);

    public Projection getAt(final NodeCollection arguments,final int index);

    public SimpleType unwrapNode(final Node node);

    /**
     * Relates a parameter to a constructor; nothing in the signature requires the parameter to
     * belong to that constructor.
     */
    public boolean dependsOn(final NodeParameter parameter,final NodeConstructor constructor);

    public List parametersOf(final NodeConstructor constructor);

    public void checkBounded(final Element element);

    public TypeDescriptor descriptorOf(final Element element);

    public boolean isBrokenConstructor(final NodeConstructor constructor);

    public ResolvedType resolve(final Element element);

    public int argumentCount(final Element element);

    public TypeConstructor typeConstructorOf(final Node node);

    public void recordConstructor(final Node node,final NodeConstructor constructor);

    /**
     * Reads one side of a BoundedNode, and upperBoundOf reads the other; asDynamic takes the same
     * kind of value.
     */
    public SimpleType lowerBoundOf(final BoundedNode bounded);

    public boolean isEmptyConstructor(final NodeConstructor constructor);

    public LeafConstructor leafConstructorOf(final Leaf leaf);

    public Collection relatedNodesOf(final Node node);

    public boolean isCapturedLeaf(final Leaf leaf);

    public ResolvedType leafTypeOf(final Leaf leaf);

    public SimpleType upperBoundOf(final BoundedNode bounded);

    public Element normalize(final Element element);

    /**
     * Takes a raw ArrayList, so nothing in the signature checks what its elements are; callers
     * must pass values the implementation can cast.
     */
    public ResolvedType commonTypeOf(final ArrayList types);

    public BoundedType asBounded(final Element element);

    public SimpleType asSimple(final Element element);

    public DynamicType asDynamic(final BoundedNode bounded);

    public boolean sameNodes(final Node node,final Node other);

    /**
     * Combines a lower and an upper node into one resolved type; the argument order is lower
     * first, then upper.
     */
    public ResolvedType boundedTypeOf(final Node lower,final Node upper);
}
