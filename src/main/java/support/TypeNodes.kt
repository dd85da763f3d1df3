package support

import model.Binding
import model.KeyState
import model.Layout
import model.Mark
import model.Seal
import model.Slot
import model.Stats
import model.View
import nodes.Item
import state.Snapshot

/**
 * The entity of a plain node: a named class (or another kind of constructor), its parameters and
 * its direct supertypes. It stands for its own declaration too.
 */
class NodeType @JvmOverloads constructor(
    val name: String,
    val parameters: List<NodeParam> = emptyList(),
    val supertypes: List<Seal> = emptyList(),
    val kind: Kind = Kind.CLASS,
) : Binding, KeyState {
    enum class Kind { CLASS, VALUE_CLASS, COMPOSITE, BROKEN, STUB }

    override fun toString() = name
}

/** A parameter of a [NodeType] at [index], with the upper bounds its arguments must meet. */
class NodeParam @JvmOverloads constructor(val index: Int, val name: String, val upperBounds: List<Seal> = emptyList()) : Item {
    override fun toString() = name
}

/** A slot: [of] projected as [kind]; a wildcard slot stands for any argument up to [of]. */
data class Arg @JvmOverloads constructor(val kind: Slot.Kind, val of: Seal, val wildcard: Boolean = false) : Slot {
    override fun isWildcard() = wildcard
    override fun type() = of
    override fun getProjectionKind() = kind
}

/** A plain node: its entity, its argument slots and whether it is marked (nullable). */
data class PlainNode @JvmOverloads constructor(val ctor: Binding, val arguments: List<Slot> = emptyList(), val marked: Boolean = false) : View, Seal {
    override fun toString() = ctor.toString() + (if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">") { it.type().toString() }) + (if (marked) "?" else "")
}

/** A node known not to be null whatever [original] allows. */
data class StrictNode(val original: View) : Layout, View, Seal

/** An element bounded by two nodes, [lower] and [upper]. */
open class BoundNode(val lower: View, val upper: View) : Stats, Seal {
    override fun toString() = "($lower..$upper)"
}

/** A bounded element whose bounds are only known when it is used. */
class DynamicNode(lower: View, upper: View) : BoundNode(lower, upper), Mark

/** Replaces each parameter of an entity by the slot given for it. */
class ParamSubstitution(val slots: Map<Item, Slot>) : Snapshot {
    fun slotFor(parameter: Item): Slot? = slots[parameter]
}
