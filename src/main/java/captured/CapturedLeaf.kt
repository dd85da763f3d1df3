package captured

import model.Binding
import model.Seal
import model.Slot
import model.View
import nodes.Leaf
import refs.Reference
import state.Session

/** The type-system bridge's name for the entity of a captured leaf. */
typealias CapturedConstructor = Reference

/** The entity of a captured leaf: the slot (type argument) it was captured from. */
data class CapturedArgument(val projection: Slot) : Reference, Binding

/** Why a slot was captured. */
enum class CaptureStatus : Session { FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION }

/**
 * A node standing for a captured slot, e.g. the `*` of `List<*>` once it is read as a type.
 * [projectionNotNull] tells that the captured type is known not to be null.
 */
data class CapturedLeaf @JvmOverloads constructor(
    val ctor: CapturedArgument,
    val status: CaptureStatus = CaptureStatus.FOR_SUBTYPING,
    val marked: Boolean = false,
    val projectionNotNull: Boolean = false,
) : Leaf, View, Seal
