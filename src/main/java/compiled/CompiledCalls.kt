@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package compiled

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The library calls of the compiled-form composables (ConnectingActivity.Content and
 * PrivacyDialogContent) in the form they make them: the composer, the changed flags and the mask of
 * the arguments left at their defaults come last. The arguments the mask marks as defaults stand
 * for the defaults.
 */
object CompiledCalls {

    /** Text; color comes as a Color and fontSize as a TextUnit (or its packed value, 0L: unspecified). */
    fun Text(text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: Any?,
             fontFamily: Any?, letterSpacing: Long, decoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
             softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle,
             composer: Composer, changed: Int, changed1: Int, mask: Int) {
        composer.call {
            Text(text, modifier ?: Modifier, color = color as? Color ?: Color.Unspecified,
                fontSize = if (fontSize is Long) TextUnit(fontSize) else fontSize as? TextUnit ?: TextUnit.Unspecified, style = style)
        }
    }

    /** TextStyle(color, fontSize, ..., fontFamily, ..., textAlign); the other arguments are the defaults. */
    fun TextStyle(color: Color, fontSize: TextUnit, fontWeight: Any?, fontStyle: Any?, fontFamily: FontFamily?, letterSpacing: Long,
                  decoration: Any?, textAlign: TextAlign, lineHeight: Long, mask: Int): TextStyle =
        TextStyle(color, fontSize, fontFamily = fontFamily, textAlign = textAlign)

    /** Image; mask bit 8 = default alignment, 16 = scale, 32 = alpha. */
    fun Image(painter: Painter, description: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale?,
              alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, mask: Int) {
        composer.call {
            Image(painter, description, modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
                if (mask and 32 != 0) DefaultAlpha else alpha, colorFilter)
        }
    }

    fun painterResource(id: Int, composer: Composer): Painter = composer.call { painterResource(id) }

    fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Spacer(modifier) }

    fun rememberLottieComposition(spec: LottieCompositionSpec, composer: Composer, changed: Int): LottieCompositionResult =
        composer.call { rememberLottieComposition(spec) }

    /**
     * LottieAnimation: the composition, the modifier, the speed and the number of iterations are
     * used; the rest are the defaults.
     */
    fun LottieAnimation(composition: LottieComposition?, modifier: Modifier, isPlaying: Boolean, restartOnPlay: Boolean,
                        speed: Float, iterations: Int, a: Boolean, b: Boolean, c: Boolean, d: Int, e: Boolean, f: Boolean,
                        g: Any?, h: Any?, i: Boolean, j: Any?, k: Int, composer: Composer,
                        changed: Int, changed1: Int, mask: Int) {
        composer.call { LottieAnimation(composition, modifier, speed = speed, iterations = iterations) }
    }

    /** The row measure policy: start-arranged, with the given alignment. */
    fun rowMeasurePolicy(vertical: Alignment.Vertical, composer: Composer): MeasurePolicy =
        composer.call { rowMeasurePolicy(Arrangement.Start, vertical) }

    /** The column measure policy: top-arranged, with the given alignment. */
    fun columnMeasurePolicy(horizontal: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        composer.call { columnMeasurePolicy(Arrangement.Top, horizontal) }

    /** The box measure policy for the given content alignment. */
    fun rememberBoxMeasurePolicy(alignment: Alignment, composer: Composer): MeasurePolicy =
        composer.call { rememberBoxMeasurePolicy(alignment, false) }

    fun rememberScrollState(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    /**
     * launch(scope, context, start, block): mask bit 1 = default context, bit 2 = default start.
     * block is a suspend block of (CoroutineScope).
     */
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            block = block as suspend CoroutineScope.() -> Unit)

    /** Updater.set of a value on the layout node being composed (Java cannot spell its JVM name). */
    @JvmStatic
    fun <V> set(composer: Composer, value: V, block: Any) = Updater<ComposeUiNode>(composer).set(value, setter(block))

    /** Sets one value on the node being composed and returns its (boxed) SkippableUpdater. */
    @JvmStatic
    fun <A> updateNode(composer: Composer, a: A, setA: Any, updater: Composer): Any {
        Updater<ComposeUiNode>(composer).set(a, setter(setA))
        setLocals(composer)
        composer.enableReusing()
        return SkippableUpdater<ComposeUiNode>(updater)
    }

    /** Sets four values on the node being composed and returns its (boxed) SkippableUpdater. */
    @JvmStatic
    fun <A, B, C, D> updateNode(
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
    fun startContent(changed: Int, materializer: Any, updater: Any, composer: Composer, key: Int) {
        (materializer as ComposableLambda)(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Four group ends in order: true ends a node, false a replaceable group. */
    @JvmStatic
    fun endGroups(composer: Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        for (node in booleanArrayOf(a, b, c, d)) {
            if (node) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
