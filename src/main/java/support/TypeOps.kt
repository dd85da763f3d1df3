/*
 * Reads nodes, bounds, arguments and constructors by their concrete class and fails fast on any
 * other shape. The helpers throw IllegalArgumentException, and direct casts throw
 * ClassCastException. Argument and constructor lookups look through a bounded element to its lower
 * bound and through a strict wrapper to its original. Marking is read from the lower bound in
 * isMarkedElement but from the upper bound for nullability and in commonTypeOf. commonTypeOf
 * searches breadth-first supertype lists for the nearest constructor they all share.
 */
package support

import captured.CapturedArgument
import captured.CapturedLeaf
import types.TypeConstructor
import types.TypeDescriptor
import types.StrictType
import types.DynamicType
import types.ResolvedType
import types.Projection
import types.BoundedType
import types.SimpleType
import nodes.Container
import nodes.BoundedNode
import nodes.Element
import nodes.NodeConstructor
import nodes.NodeParameter
import nodes.LeafConstructor
import nodes.Leaf
import nodes.Node
import nodes.NodeCollection
import nodes.TreeOps
import nodes.TypedNodeList
import captured.CapturedConstructor
import types.LeafStatus
import types.NodeSubstitution

/**
 * The node-tree queries that [TreeOps] implementations hand on: they read the concrete nodes
 * ([PlainNode], [StrictNode], [BoundNode], [captured.CapturedLeaf]). Those taking a [TreeOps] ask it
 * for the other queries they build on.
 */
object TypeOps {
    private fun simple(element: Element): SimpleType = element as? SimpleType ?: throw IllegalArgumentException("Not a simple node: $element")
    /**
     * A bounded element yields its bound; any other element must itself be simple, so a plain node
     * serves as both of its own bounds.
     */
    private fun lower(element: Element): SimpleType = if (element is BoundNode) element.lower else simple(element)
    private fun upper(element: Element): SimpleType = if (element is BoundNode) element.upper else simple(element)
    /**
     * A strict wrapper has no constructor of its own and reports its original's; any other node
     * kind throws.
     */
    private fun ctor(node: Node): TypeConstructor = when (node) {
        is PlainNode -> node.ctor
        is StrictNode -> ctor(node.original)
        is CapturedLeaf -> node.ctor
        else -> throw IllegalArgumentException("Not a simple node: $node")
    }
    /**
     * Arguments come from the lower bound; captured leaves and other simple nodes without a slot
     * list count as having none.
     */
    private fun args(element: Element): List<Projection> = when (val n = lower(element)) {
        is PlainNode -> n.arguments
        is StrictNode -> args(n.original)
        else -> emptyList()
    }
    /**
     * Null for constructors other than NodeType, so every kind check below is false for captured
     * constructors.
     */
    private fun kind(entity: NodeConstructor): NodeType.Kind? = (entity as? NodeType)?.kind
    private fun name(entity: NodeConstructor): String? = (entity as? NodeType)?.name

    // Marking (nullability)
    fun isMarkedNode(node: Node): Boolean = when (node) {
        is PlainNode -> node.marked
        is CapturedLeaf -> node.marked
        else -> false
    }
    /**
     * Reads the lower bound, while isNullableElement reads the upper: a bound pair of String and
     * String? is nullable but not marked.
     */
    fun isMarkedElement(element: Element): Boolean = isMarkedNode(lower(element))
    fun isNullableElement(ctx: TreeOps, element: Element): Boolean = ctx.isMarkedNode(ctx.upperNodeOf(element))
    /**
     * Unmarking a strict node keeps it as is; marking it drops the strict wrapper and marks the
     * original instead.
     */
    fun withMarking(node: Node, marked: Boolean): SimpleType = when (node) {
        is PlainNode -> node.copy(marked = marked)
        is CapturedLeaf -> node.copy(marked = marked)
        is StrictNode -> if (marked) withMarking(node.original, true) else node
        else -> throw IllegalArgumentException("Not a simple node: $node")
    }
    /**
     * An existing strict node is returned unchanged; otherwise an unmarked copy is wrapped, so the
     * wrapped node is never marked.
     */
    fun strictVersionOf(node: Node): StrictType = node as? StrictNode ?: StrictNode(withMarking(node, false))
    fun originalOf(strict: Container): SimpleType = (strict as StrictNode).original

    // Shape checks
    fun isStubNode(node: Node): Boolean = kind(ctor(node)) == NodeType.Kind.STUB
    fun assertNode(node: Node) = require(node is SimpleType) { "Not a simple node: $node" }
    fun assertNodeShape(node: Node) {
        assertNode(node)
        // Constructors other than NodeType pass unchecked, and a BROKEN one may have any number of
        // arguments. For example, a two-parameter class given one argument fails.
        val type = ctor(node) as? NodeType ?: return
        require(type.kind == NodeType.Kind.BROKEN || type.parameters.size == args(node).size) {
            "$node has ${args(node).size} arguments for ${type.parameters.size} parameters"
        }
    }

    // Views of an element
    fun asSimple(element: Element): SimpleType? = element as? SimpleType
    fun asBounded(element: Element): BoundedType? = element as? BoundedType
    fun asDynamic(bounded: BoundedNode): DynamicType = bounded as? DynamicType ?: throw IllegalArgumentException("Not dynamic: $bounded")
    fun upperBoundOf(bounded: BoundedNode): SimpleType = (bounded as BoundNode).upper
    fun lowerBoundOf(bounded: BoundedNode): SimpleType = (bounded as BoundNode).lower
    fun validateBounded(bounded: BoundedNode) {
        val b = bounded as BoundNode
        // A marked lower bound needs a marked upper one; an unmarked lower with a marked upper is
        // allowed.
        require(!isMarkedNode(b.lower) || isMarkedNode(b.upper)) { "Lower bound ${b.lower} is marked but upper bound ${b.upper} is not" }
    }
    fun upperNodeOf(ctx: TreeOps, element: Element): Node =
        ctx.asBounded(element)?.let { ctx.upperBoundOf(it) } ?: ctx.asSimple(element) ?: throw IllegalArgumentException("Not a node: $element")
    fun lowerNodeOf(ctx: TreeOps, element: Element): Node =
        ctx.asBounded(element)?.let { ctx.lowerBoundOf(it) } ?: ctx.asSimple(element) ?: throw IllegalArgumentException("Not a node: $element")
    /**
     * Equal nodes give the node itself rather than a pair with equal bounds, matching what
     * normalize collapses.
     */
    fun boundedTypeOf(ctx: TreeOps, node: Node, other: Node): ResolvedType = if (ctx.sameNodes(node, other)) node as ResolvedType else BoundNode(simple(node), simple(other))
    fun normalize(ctx: TreeOps, element: Element): Element =
        if (element is BoundNode && ctx.sameNodes(element.lower, element.upper)) element.lower else element
    fun resolve(element: Element): ResolvedType = element as? ResolvedType ?: throw IllegalArgumentException("Not resolved: $element")
    fun unwrapNode(node: Node): SimpleType = simple(node)
    /**
     * Structural equality: PlainNode compares constructor, slots and marking, while NodeType, with
     * no equals of its own, compares by identity.
     */
    fun sameNodes(node: Node, other: Node): Boolean = node == other
    fun descriptorOf(element: Element): TypeDescriptor = ctor(lower(element)) as? NodeType ?: throw IllegalArgumentException("No declaration for $element")

    // Arguments
    fun argumentCount(element: Element): Int = args(element).size
    fun argumentsOf(element: Element): List<Projection> = args(element)
    fun argumentAt(element: Element, index: Int): Projection = args(element)[index]
    fun argumentsOfNode(node: Node): NodeCollection = TypedNodeList(args(node).size).apply { addAll(args(node)) }
    fun sizeOf(ctx: TreeOps, list: NodeCollection): Int = when (list) {
        is TypedNodeList -> list.size
        is Element -> ctx.argumentCount(list)
        else -> throw IllegalArgumentException("Unknown slot list: $list")
    }
    fun getAt(ctx: TreeOps, list: NodeCollection, index: Int): Projection = when (list) {
        is TypedNodeList -> list[index]
        is Element -> ctx.argumentAt(list, index)
        else -> throw IllegalArgumentException("Unknown slot list: $list")
    }
    fun projectionKindCode(kind: Projection.Kind): Int = when (kind) {
        Projection.Kind.INVARIANT -> 0
        Projection.Kind.IN -> -1
        Projection.Kind.OUT -> 1
    }
    /**
     * Pairs parameters and slots by position; zip stops at the shorter list, so extra parameters
     * or arguments get no entry.
     */
    fun substitutionFor(ctx: TreeOps, node: Node): NodeSubstitution =
        ParamSubstitution(ctx.parametersOf(ctx.typeConstructorOf(node)).map { it as NodeParameter }.zip(args(node)).toMap())

    // Entities (constructors)
    fun typeConstructorOf(node: Node): TypeConstructor = ctor(node)
    /**
     * Uses the lower bound, so a bound pair of A and B? reports A's constructor.
     */
    fun constructorOf(ctx: TreeOps, element: Element): NodeConstructor = ctx.typeConstructorOf(ctx.lowerNodeOf(element))
    fun isAnyConstructor(entity: NodeConstructor): Boolean = name(entity) == "kotlin.Any"
    fun isEmptyConstructor(entity: NodeConstructor): Boolean = name(entity) == "kotlin.Nothing"
    /**
     * VALUE_CLASS counts as a class too; isDenotableConstructor also admits BROKEN and STUB but
     * not COMPOSITE.
     */
    fun isClassConstructor(entity: NodeConstructor): Boolean = kind(entity) == NodeType.Kind.CLASS || kind(entity) == NodeType.Kind.VALUE_CLASS
    fun isValueConstructor(entity: NodeConstructor): Boolean = kind(entity) == NodeType.Kind.VALUE_CLASS
    fun isCompositeConstructor(entity: NodeConstructor): Boolean = kind(entity) == NodeType.Kind.COMPOSITE
    fun isBrokenConstructor(entity: NodeConstructor): Boolean = kind(entity) == NodeType.Kind.BROKEN
    fun isDenotableConstructor(entity: NodeConstructor): Boolean = entity is NodeType && entity.kind != NodeType.Kind.COMPOSITE
    fun sameConstructors(entity: NodeConstructor, other: NodeConstructor): Boolean = entity == other
    /**
     * A captured argument's only supertype is the type of its projection.
     */
    fun supertypesOf(entity: NodeConstructor): Collection<ResolvedType> = when (entity) {
        is NodeType -> entity.supertypes
        is CapturedArgument -> listOf(entity.projection.type())
        else -> emptyList()
    }
    fun relatedNodesOf(ctx: TreeOps, node: Node): Collection<*> = ctx.supertypesOf(ctx.typeConstructorOf(node))
    fun parametersOf(entity: NodeConstructor): List<NodeParam> = (entity as? NodeType)?.parameters ?: emptyList()
    fun parameterCount(entity: NodeConstructor): Int = parametersOf(entity).size
    fun parameterAt(entity: NodeConstructor, index: Int): NodeParameter = parametersOf(entity)[index]
    fun parameterIndex(parameter: NodeParameter): Int = (parameter as NodeParam).index
    /** True when a bound of [parameter] names [type], directly or in one of its arguments. */
    fun dependsOn(parameter: NodeParameter, type: NodeConstructor): Boolean = (parameter as NodeParam).upperBounds.any { names(it, type) }
    /**
     * Recurses into argument types but skips wildcard slots, whose type only stands for the
     * parameter's bound.
     */
    private fun names(element: Element, type: NodeConstructor): Boolean =
        ctor(lower(element)) == type || args(element).any { !it.isWildcard && names(it.type(), type) }

    /** The nearest supertype that every element of [list] has; marked when any of them is nullable. */
    fun commonTypeOf(list: ArrayList<*>): ResolvedType {
        val nodes = list.map { it as Element }
        require(nodes.isNotEmpty()) { "No elements" }
        val marked = nodes.any { isMarkedNode(upper(it)) }
        // Takes the first constructor in the first element's closure that every other closure
        // holds, keeping the first element's arguments. For example, take Int (supertypes Number,
        // Comparable) and Long? (supertype Number): Int is not in Long's list, Number is, and
        // since one element is marked the result is Number?. If nothing is shared, first throws
        // NoSuchElementException.
        val common = closure(lower(nodes[0])).first { c -> nodes.all { n -> closure(lower(n)).any { ctor(it) == ctor(c) } } }
        return withMarking(common, marked) as ResolvedType
    }
    private fun closure(n: SimpleType): List<SimpleType> {
        val out = mutableListOf(withMarking(n, false))
        var i = 0
        while (i < out.size) {
            // Breadth-first: the start node, then its supertypes' lower bounds, then theirs, each
            // constructor listed once and unmarked. Nearer supertypes come first, and the walk
            // ends once no new constructor appears.
            supertypesOf(ctor(out[i])).map { lower(it) }.filter { s -> out.none { ctor(it) == ctor(s) } }.forEach { out.add(withMarking(it, false)) }
            i++
        }
        return out
    }

    // Captured leaves
    fun leafOf(ctx: TreeOps, node: Node): Leaf? = when (node) {
        is Leaf -> node
        is StrictNode -> ctx.leafOf(node.original)
        else -> null
    }
    /**
     * These casts assume the captured classes; any other Leaf or constructor throws
     * ClassCastException.
     */
    fun statusOf(leaf: Leaf): LeafStatus = (leaf as CapturedLeaf).status
    fun leafConstructorOf(leaf: Leaf): LeafConstructor = (leaf as CapturedLeaf).ctor
    fun leafTypeOf(leaf: Leaf): ResolvedType = (leaf as CapturedLeaf).ctor.projection.type()
    fun isLeafFlagged(leaf: Leaf): Boolean = (leaf as CapturedLeaf).projectionNotNull
    fun projectionOf(constructor: CapturedConstructor): Projection = (constructor as CapturedArgument).projection
}
