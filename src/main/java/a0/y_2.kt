@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(InternalComposeApi::class)

package a0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutableStateImpl

// The names the compiled app code gives the Compose runtime's classes and ComposerImpl members
// (R8 renamed them in the build it comes from), each standing for the runtime's own.

typealias i_2 = Composer
typealias y_2 = ComposerImpl
typealias c_2<N> = Applier<N>
typealias h2_2<T> = SnapshotMutableStateImpl<T>

fun Composer.W(key: Int): Composer = startRestartGroup(key)

fun Composer.V(key: Int) = startReplaceableGroup(key)

fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)

val Composer.a: Applier<*>
    get() = applier

fun Composer.Y() = startReusableNode()

val Composer.L: Boolean
    get() = inserting

fun <T> Composer.l(factory: () -> T) = createNode(factory)

fun Composer.j0() = useNode()

/** The composer's node-reusing flag; the compiled code only switches it off and on. */
var Composer.x: Boolean
    get() = throw UnsupportedOperationException("write-only")
    set(value) = if (value) enableReusing() else disableReusing()

fun Composer.B(): Any? = rememberedValue()

fun Composer.h0(value: Any?) = updateRememberedValue(value)

/** Ends the current node (true) or replaceable group (false). */
fun Composer.r(node: Boolean) = if (node) endNode() else endReplaceableGroup()

fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

/** The recompose block of a restart scope; write-only, as ScopeUpdateScope.updateScope is. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)

fun <T> MutableState<T>.b(value: T) {
    this.value = value
}
