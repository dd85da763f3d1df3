@file:Suppress("INVISIBLE_REFERENCE")

package p4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode

/**
 * Code the compiled app shares between its classes: hash and toString steps of the data classes,
 * and the steps that set up a layout node in the compiled composables (set its values, hand the
 * modifier materializer its updater, open the content group).
 */
object h_2 {

    /** One step of a data-class hashCode: (hash + value) * factor. */
    @JvmStatic
    fun h(value: Int, hash: Int, factor: Int): Int = (hash + value) * factor

    /** Ends a data-class toString: appends the last value and the closing char. */
    @JvmStatic
    fun m(sb: StringBuilder, value: Int, end: Char): String = sb.append(value).append(end).toString()

    /** Sets one value on the node being composed and returns its (boxed) SkippableUpdater. */
    @JvmStatic
    fun <A> i(composer: Composer, a: A, setA: Any, updater: Composer): Any {
        Updater<ComposeUiNode>(composer).set(a, setter(setA))
        setLocals(composer)
        composer.enableReusing()
        return SkippableUpdater<ComposeUiNode>(updater)
    }

    /** Sets four values on the node being composed and returns its (boxed) SkippableUpdater. */
    @JvmStatic
    fun <A, B, C, D> j(
        composer: Composer, a: A, setA: Any, c1: Composer, b: B, setB: Any,
        c2: Composer, c: C, setC: Any, c3: Composer, d: D, setD: Any,
        updater: Composer
    ): Any {
        Updater<ComposeUiNode>(composer).set(a, setter(setA))
        Updater<ComposeUiNode>(c1).set(b, setter(setB))
        Updater<ComposeUiNode>(c2).set(c, setter(setC))
        Updater<ComposeUiNode>(c3).set(d, setter(setD))
        setLocals(composer)
        composer.enableReusing()
        return SkippableUpdater<ComposeUiNode>(updater)
    }

    /**
     * The composition locals the node's modifiers read (the compiled code comes from a Compose
     * that did not hand them to the node; the current one needs them, e.g. for scrolling).
     */
    private fun setLocals(composer: Composer) {
        Updater<ComposeUiNode>(composer).set(composer.currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
    }

    /** A node setter (ComposeUiNode.SetDensity, ...), typed for Updater.set. */
    @Suppress("UNCHECKED_CAST")
    private fun <V> setter(set: Any) = set as ComposeUiNode.(V) -> Unit

    /** Runs the modifier materializer with the node's updater, then opens the content group [key]. */
    @JvmStatic
    fun q(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) {
        (materializer as ComposableLambda)(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
