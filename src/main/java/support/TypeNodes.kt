package support

import types.TypeConstructor
import types.TypeDescriptor
import types.StrictType
import types.DynamicType
import types.ResolvedType
import types.Projection
import types.BoundedType
import types.SimpleType
import nodes.NodeParameter
import types.NodeSubstitution

/**
 * The constructor of a plain node: a named class (or another kind of constructor), its parameters and
 * its direct supertypes. It stands for its own declaration too.
 */
class NodeType @JvmOverloads constructor(
    val name: String,
    val parameters: List<NodeParam> = emptyList(),
    val supertypes: List<ResolvedType> = emptyList(),
    val kind: Kind = Kind.CLASS,
) : TypeConstructor, TypeDescriptor {
    enum class Kind { CLASS, VALUE_CLASS, COMPOSITE, BROKEN, STUB }

    override fun toString() = name
}

/** A parameter of a [NodeType] at [index], with the upper bounds its arguments must meet. */
class NodeParam @JvmOverloads constructor(val index: Int, val name: String, val upperBounds: List<ResolvedType> = emptyList()) : NodeParameter {
    override fun toString() = name
}

/** A slot: [of] projected as [kind]; a wildcard slot stands for any argument up to [of]. */
data class Arg @JvmOverloads constructor(val kind: Projection.Kind, val of: ResolvedType, val wildcard: Boolean = false) : Projection {
    override fun isWildcard() = wildcard
    override fun type() = of
    override fun getProjectionKind() = kind
}

/** A plain node: its constructor, its argument slots and whether it is marked (nullable). */
data class PlainNode @JvmOverloads constructor(val ctor: TypeConstructor, val arguments: List<Projection> = emptyList(), val marked: Boolean = false) : SimpleType, ResolvedType {
    override fun toString() = ctor.toString() + (if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">") { it.type().toString() }) + (if (marked) "?" else "")
}

/** A node known not to be null whatever [original] allows. */
data class StrictNode(val original: SimpleType) : StrictType, SimpleType, ResolvedType

/** An element bounded by two nodes, [lower] and [upper]. */
open class BoundNode(val lower: SimpleType, val upper: SimpleType) : BoundedType, ResolvedType {
    override fun toString() = "($lower..$upper)"
}

/** A bounded element whose bounds are only known when it is used. */
class DynamicNode(lower: SimpleType, upper: SimpleType) : BoundNode(lower, upper), DynamicType

/** Replaces each parameter of a node constructor by the slot given for it. */
class ParamSubstitution(val slots: Map<NodeParameter, Projection>) : NodeSubstitution {
    fun slotFor(parameter: NodeParameter): Projection? = slots[parameter]
}
