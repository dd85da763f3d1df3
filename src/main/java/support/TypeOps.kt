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
import nodes.Descriptor
import nodes.Element
import nodes.Entity
import nodes.Item
import nodes.Key
import nodes.Leaf
import nodes.Node
import nodes.NodeCollection
import nodes.TreeOps
import nodes.TypedNodeList
import captured.CapturedConstructor
import contexts.LeafStatus
import contexts.NodeSubstitution

/**
 * The node-tree queries that [TreeOps] implementations hand on: they read the concrete nodes
 * ([PlainNode], [StrictNode], [BoundNode], [captured.CapturedLeaf]). Those taking a [TreeOps] ask it
 * for the other queries they build on.
 */
object TypeOps {
    private fun simple(e: Element): SimpleType = e as? SimpleType ?: throw IllegalArgumentException("Not a simple node: $e")
    private fun lower(e: Element): SimpleType = if (e is BoundNode) e.lower else simple(e)
    private fun upper(e: Element): SimpleType = if (e is BoundNode) e.upper else simple(e)
    private fun ctor(g: Node): TypeConstructor = when (g) {
        is PlainNode -> g.ctor
        is StrictNode -> ctor(g.original)
        is CapturedLeaf -> g.ctor
        else -> throw IllegalArgumentException("Not a simple node: $g")
    }
    private fun args(e: Element): List<Projection> = when (val n = lower(e)) {
        is PlainNode -> n.arguments
        is StrictNode -> args(n.original)
        else -> emptyList()
    }
    private fun kind(i: Entity): NodeType.Kind? = (i as? NodeType)?.kind
    private fun name(i: Entity): String? = (i as? NodeType)?.name

    // Marking (nullability)
    fun isMarkedNode(g: Node): Boolean = when (g) {
        is PlainNode -> g.marked
        is CapturedLeaf -> g.marked
        else -> false
    }
    fun isMarkedElement(n: Element): Boolean = isMarkedNode(lower(n))
    fun isNullableElement(ctx: TreeOps, f: Element): Boolean = ctx.isMarkedNode(ctx.upperNodeOf(f))
    fun withMarking(g: Node, marked: Boolean): SimpleType = when (g) {
        is PlainNode -> g.copy(marked = marked)
        is CapturedLeaf -> g.copy(marked = marked)
        is StrictNode -> if (marked) withMarking(g.original, true) else g
        else -> throw IllegalArgumentException("Not a simple node: $g")
    }
    fun strictVersionOf(g: Node): StrictType = g as? StrictNode ?: StrictNode(withMarking(g, false))
    fun originalOf(d: Container): SimpleType = (d as StrictNode).original

    // Shape checks
    fun isStubNode(g: Node): Boolean = kind(ctor(g)) == NodeType.Kind.STUB
    fun assertNode(g: Node) = require(g is SimpleType) { "Not a simple node: $g" }
    fun assertNodeShape(g: Node) {
        assertNode(g)
        val type = ctor(g) as? NodeType ?: return
        require(type.kind == NodeType.Kind.BROKEN || type.parameters.size == args(g).size) {
            "$g has ${args(g).size} arguments for ${type.parameters.size} parameters"
        }
    }

    // Views of an element
    fun asSimple(u: Element): SimpleType? = u as? SimpleType
    fun asBounded(i: Element): BoundedType? = i as? BoundedType
    fun asDynamic(c: Descriptor): DynamicType = c as? DynamicType ?: throw IllegalArgumentException("Not dynamic: $c")
    fun upperBoundOf(c: Descriptor): SimpleType = (c as BoundNode).upper
    fun lowerBoundOf(e: Descriptor): SimpleType = (e as BoundNode).lower
    fun validateBounded(c: Descriptor) {
        val b = c as BoundNode
        require(!isMarkedNode(b.lower) || isMarkedNode(b.upper)) { "Lower bound ${b.lower} is marked but upper bound ${b.upper} is not" }
    }
    fun upperNodeOf(ctx: TreeOps, c: Element): Node =
        ctx.asBounded(c)?.let { ctx.upperBoundOf(it) } ?: ctx.asSimple(c) ?: throw IllegalArgumentException("Not a node: $c")
    fun lowerNodeOf(ctx: TreeOps, c: Element): Node =
        ctx.asBounded(c)?.let { ctx.lowerBoundOf(it) } ?: ctx.asSimple(c) ?: throw IllegalArgumentException("Not a node: $c")
    fun boundedTypeOf(ctx: TreeOps, t: Node, s: Node): ResolvedType = if (ctx.sameNodes(t, s)) t as ResolvedType else BoundNode(simple(t), simple(s))
    fun normalize(ctx: TreeOps, f: Element): Element =
        if (f is BoundNode && ctx.sameNodes(f.lower, f.upper)) f.lower else f
    fun resolve(b: Element): ResolvedType = b as? ResolvedType ?: throw IllegalArgumentException("Not resolved: $b")
    fun unwrapNode(i: Node): SimpleType = simple(i)
    fun sameNodes(g: Node, g1: Node): Boolean = g == g1
    fun descriptorOf(c: Element): TypeDescriptor = ctor(lower(c)) as? NodeType ?: throw IllegalArgumentException("No declaration for $c")

    // Arguments
    fun argumentCount(i: Element): Int = args(i).size
    fun argumentsOf(c: Element): List<Projection> = args(c)
    fun argumentAt(f: Element, index: Int): Projection = args(f)[index]
    fun argumentsOfNode(g: Node): NodeCollection = TypedNodeList(args(g).size).apply { addAll(args(g)) }
    fun sizeOf(ctx: TreeOps, h: NodeCollection): Int = when (h) {
        is TypedNodeList -> h.size
        is Element -> ctx.argumentCount(h)
        else -> throw IllegalArgumentException("Unknown slot list: $h")
    }
    fun getAt(ctx: TreeOps, h: NodeCollection, i: Int): Projection = when (h) {
        is TypedNodeList -> h[i]
        is Element -> ctx.argumentAt(h, i)
        else -> throw IllegalArgumentException("Unknown slot list: $h")
    }
    fun projectionKindCode(kind: Projection.Kind): Int = when (kind) {
        Projection.Kind.INVARIANT -> 0
        Projection.Kind.IN -> -1
        Projection.Kind.OUT -> 1
    }
    fun substitutionFor(ctx: TreeOps, i: Node): NodeSubstitution =
        ParamSubstitution(ctx.parametersOf(ctx.typeConstructorOf(i)).map { it as Item }.zip(args(i)).toMap())

    // Entities (constructors)
    fun typeConstructorOf(g: Node): TypeConstructor = ctor(g)
    fun constructorOf(ctx: TreeOps, f: Element): Entity = ctx.typeConstructorOf(ctx.lowerNodeOf(f))
    fun isAnyConstructor(i: Entity): Boolean = name(i) == "kotlin.Any"
    fun isEmptyConstructor(i: Entity): Boolean = name(i) == "kotlin.Nothing"
    fun isClassConstructor(i: Entity): Boolean = kind(i) == NodeType.Kind.CLASS || kind(i) == NodeType.Kind.VALUE_CLASS
    fun isValueConstructor(i: Entity): Boolean = kind(i) == NodeType.Kind.VALUE_CLASS
    fun isCompositeConstructor(i: Entity): Boolean = kind(i) == NodeType.Kind.COMPOSITE
    fun isBrokenConstructor(a: Entity): Boolean = kind(a) == NodeType.Kind.BROKEN
    fun isDenotableConstructor(i: Entity): Boolean = i is NodeType && i.kind != NodeType.Kind.COMPOSITE
    fun sameConstructors(a: Entity, b: Entity): Boolean = a == b
    fun supertypesOf(i: Entity): Collection<ResolvedType> = when (i) {
        is NodeType -> i.supertypes
        is CapturedArgument -> listOf(i.projection.type())
        else -> emptyList()
    }
    fun relatedNodesOf(ctx: TreeOps, c: Node): Collection<*> = ctx.supertypesOf(ctx.typeConstructorOf(c))
    fun parametersOf(c: Entity): List<NodeParam> = (c as? NodeType)?.parameters ?: emptyList()
    fun parameterCount(i: Entity): Int = parametersOf(i).size
    fun parameterAt(i: Entity, index: Int): Item = parametersOf(i)[index]
    fun parameterIndex(c: Item): Int = (c as NodeParam).index
    /** True when a bound of [c] names [type], directly or in one of its arguments. */
    fun dependsOn(c: Item, type: Entity): Boolean = (c as NodeParam).upperBounds.any { names(it, type) }
    private fun names(e: Element, type: Entity): Boolean =
        ctor(lower(e)) == type || args(e).any { !it.isWildcard && names(it.type(), type) }

    /** The nearest supertype that every element of [list] has; marked when any of them is nullable. */
    fun commonTypeOf(list: ArrayList<*>): ResolvedType {
        val nodes = list.map { it as Element }
        require(nodes.isNotEmpty()) { "No elements" }
        val marked = nodes.any { isMarkedNode(upper(it)) }
        val common = closure(lower(nodes[0])).first { c -> nodes.all { n -> closure(lower(n)).any { ctor(it) == ctor(c) } } }
        return withMarking(common, marked) as ResolvedType
    }
    private fun closure(n: SimpleType): List<SimpleType> {
        val out = mutableListOf(withMarking(n, false))
        var i = 0
        while (i < out.size) {
            supertypesOf(ctor(out[i])).map { lower(it) }.filter { s -> out.none { ctor(it) == ctor(s) } }.forEach { out.add(withMarking(it, false)) }
            i++
        }
        return out
    }

    // Captured leaves
    fun leafOf(ctx: TreeOps, c: Node): Leaf? = when (c) {
        is Leaf -> c
        is StrictNode -> ctx.leafOf(c.original)
        else -> null
    }
    fun statusOf(c: Leaf): LeafStatus = (c as CapturedLeaf).status
    fun leafConstructorOf(c: Leaf): Key = (c as CapturedLeaf).ctor
    fun leafTypeOf(t: Leaf): ResolvedType = (t as CapturedLeaf).ctor.projection.type()
    fun isLeafFlagged(g: Leaf): Boolean = (g as CapturedLeaf).projectionNotNull
    fun projectionOf(constructor: CapturedConstructor): Projection = (constructor as CapturedArgument).projection
}
