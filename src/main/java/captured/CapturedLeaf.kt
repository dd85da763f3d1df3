package captured

import types.TypeConstructor
import types.ResolvedType
import types.Projection
import types.SimpleType
import nodes.Leaf
import types.LeafStatus

/** The constructor of a captured leaf: the slot (type argument) it was captured from. */
data class CapturedArgument(val projection: Projection) : CapturedConstructor, TypeConstructor

/** Why a slot was captured. */
enum class CaptureStatus : LeafStatus { FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION }

/**
 * A node standing for a captured slot, e.g. the `*` of `List<*>` once it is read as a type.
 * [projectionNotNull] tells that the captured type is known not to be null.
 */
data class CapturedLeaf @JvmOverloads constructor(
    val ctor: CapturedArgument,
    val status: CaptureStatus = CaptureStatus.FOR_SUBTYPING,
    val marked: Boolean = false,
    val projectionNotNull: Boolean = false,
) : Leaf, SimpleType, ResolvedType
