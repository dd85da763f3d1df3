/*
 * Runs the screen shown while a VPN connection is being made. `init` reads the launch "source"
 * extra, registers a connection listener, then either handles an already-live connection or
 * applies the selected service, and starts a timer that `onDestroy` cancels. `Content` draws a top
 * bar, a looping animation, a status line, an optional accelerate button, a native ad and a
 * disconnect dialog. The animation's speed lives in a remembered state that is also handed to the
 * button's click handler. Lazily created holders link the pieces: `adView` is shared by `Content`
 * and `showNativeAd`, and `dialogVisible` is set by `onBack` and read by the dialog.
 */
@file:Suppress("INVISIBLE_REFERENCE", "ACCIDENTAL_OVERRIDE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.dorrora.svpn.pager

import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.Log

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilterHelper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import kotlinx.coroutines.Dispatchers

import com.secureline.vpnprivacy2023.R
import com.dorrora.svpn.bean.GuideBean

import base.BaseActivity

import ads.AdContainer
import ads.AdManager
import ads.AppUtils
import ads.ProviderFactory
import ads.SerializerHolder
import ads.VpnController

import app.callbacks.AccelerateClick
import app.callbacks.BackIconClick
import app.callbacks.ConnectOutcomeAction
import app.callbacks.ConnectingActions
import app.callbacks.ConnectingContentRestart
import app.callbacks.ConnectingTimer
import app.callbacks.ConnectionListener
import app.callbacks.StartupDelayTask

import compiled.CompiledCalls

import nav.NavigationHelper

import theme.AppFonts

import util.AppState

import widget.AppWidgets
import widget.NativeAdContainer

/**
 * Screen state lives in plain fields and lazy holders, so it lasts as long as the activity
 * instance.
 */
class ConnectingActivity : BaseActivity() {

    /**
     * Filled from the "source" extra in `init`, with the current value as the default, so it stays
     * 0 when the extra is absent. Only the value 1 triggers the guide update.
     */
    @JvmField
    var sourceType = 0
    /**
     * The timer's tick count; only read by the start log in init within this file.
     */
    @JvmField
    var tickCount = 0
    @JvmField
    var attemptCount = 0
    var connecting = false
    /**
     * Set by ConnectionListener once the engine reports connecting (state 3); until then the
     * timer retries the connect at its third tick.
     */
    @JvmField
    var requested = false
    /**
     * Read and bumped only by `showAdThen`; once it is above 0, later calls show no interstitial.
     */
    var adShowCount = 0

    /**
     * This holder's value is used as a NativeAdContainer both in Content and in showNativeAd, so the
     * ad shown fills the view composed there.
     */
    val adView = lazy(ConnectingActions(this, 2))
    val vibrator = lazy(ConnectingActions(this, 3))
    /**
     * Both `onBack` and the dialog in `Content` cast this holder's value to
     * `MutableState<Boolean>`, so its initializer must produce such a state.
     */
    val dialogVisible = lazy(ProviderFactory.FALSE_STATE_5)
    /**
     * The first `value` access in `init` creates and starts the timer. `onDestroy` reads the same
     * holder to cancel it.
     */
    val timer = lazy(ConnectingActions(this, 1))

    /**
     * Back presses do not leave the screen directly. They flip the shared state to true, which
     * makes `ConfirmDialog` in `Content` visible on the next recomposition.
     */
    override fun onBack() {
        (dialogVisible.value as MutableState<Boolean>).value = true
    }

    /**
     * Builds the layout by opening nodes and groups on the composer and closing them through
     * `endGroups`, `endNode` and the end calls. Every start must stay matched with an end in the
     * same order, or the composer's slot structure breaks on recomposition. `changed` is only
     * forwarded to the restart lambda registered at the end.
     */
    fun Content(rawComposer: Composer?, changed: Int) {
        // A null composer fails here with a `NullPointerException` before any group is opened.
        val composer = rawComposer!!
        composer.startRestartGroup(-2030533398)
        val modifierCompanion = Modifier
        val fillMaxSize = Modifier.fillMaxSize()
        composer.startReplaceableGroup(-483455358)
        val columnPolicy = CompiledCalls.columnMeasurePolicy(Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val localDensity = LocalDensity
        val density = composer.consume(localDensity)
        val localLayoutDirection = LocalLayoutDirection
        val layoutDirection = composer.consume(localLayoutDirection)
        val localViewConfiguration = LocalViewConfiguration
        val viewConfiguration = composer.consume(localViewConfiguration)
        val nodeConstructor = ComposeUiNode.Constructor
        val columnContent = materializerOf(fillMaxSize)
        // Computed once and reused for every node below. If the composer's applier is not an
        // `Applier`, each node-creation site reports it and throws.
        val hasApplier = composer.applier is Applier<*>
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // During the first composition a new UI node is created. On later passes the existing node
        // is reused and only changed properties are pushed by the updaters.
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // `Updater.set` runs the setter when the node is new or the value differs from the last
        // one stored, so unchanged policies or densities cause no node work.
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setDensity = ComposeUiNode.SetDensity
        Updater<ComposeUiNode>(composer).set(density, setDensity)
        val setLayoutDirection = ComposeUiNode.SetLayoutDirection
        Updater<ComposeUiNode>(composer).set(layoutDirection, setLayoutDirection)
        val setViewConfiguration = ComposeUiNode.SetViewConfiguration
        // Opens the outer column's content group, into which the top bar, the scroll box and the
        // dialog's siblings are placed.
        CompiledCalls.startContent(0, columnContent, CompiledCalls.updateNode(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585)
        // The back icon's click goes to `BackIconClick` with this activity. The "Connecting" title
        // is fixed text.
        AppWidgets.TopBar("Connecting", R.mipmap.ic_back, 0, 0, BackIconClick(29, this), composer, 6, 12)
        // `weight` exists only in column scope, hence `ColumnScopeInstance`. Weight 1 gives the
        // box all height left below the top bar, and the remembered scroll state keeps the offset
        // across recompositions.
        val scrollModifier = with(ColumnScopeInstance) {
            modifierCompanion.fillMaxWidth(1.0f).weight(1.0f)
        }.verticalScroll(CompiledCalls.rememberScrollState(composer))
        val center = Alignment.Center
        composer.startReplaceableGroup(733328855)
        // Content of this scroll box is centered, so the inner box and the bottom column below are
        // stacked over each other in it.
        val boxPolicy = CompiledCalls.rememberBoxMeasurePolicy(center, composer)
        composer.startReplaceableGroup(-1323940314)
        val boxDensity = composer.consume(localDensity)
        val boxLayoutDirection = composer.consume(localLayoutDirection)
        val boxViewConfiguration = composer.consume(localViewConfiguration)
        val boxContent = materializerOf(scrollModifier) as ComposableLambda
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        boxContent(
            CompiledCalls.updateNode(composer, boxPolicy, setMeasurePolicy, composer, boxDensity, setDensity, composer, boxLayoutDirection, setLayoutDirection, composer, boxViewConfiguration, setViewConfiguration, composer), composer, 0
        )
        composer.startReplaceableGroup(2058660585)
        composer.startReplaceableGroup(-492369756)
        var remembered = composer.rememberedValue()
        if (remembered == Composer.Empty) {
            // The 1.0f speed is created once and stored in the composer. Later compositions
            // reuse the same holder, which is also passed into the button modifier.
            remembered = mutableStateOf(1.0f)
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceableGroup()
        // The same state object is read for the animation speed and handed to `AccelerateClick`. A
        // write to it re-runs this composition with the new speed.
        val speedState = remembered as MutableState<*>
        // The inner box is 94.7% of the scroll box width, with its children aligned to the top
        // center.
        val innerModifier = modifierCompanion.fillMaxWidth(0.947f)
        composer.startReplaceableGroup(733328855)
        val innerPolicy = CompiledCalls.rememberBoxMeasurePolicy(Alignment.TopCenter, composer)
        composer.startReplaceableGroup(-1323940314)
        val innerDensity = composer.consume(localDensity)
        val innerLayoutDirection = composer.consume(localLayoutDirection)
        val innerViewConfiguration = composer.consume(localViewConfiguration)
        val innerContent = materializerOf(innerModifier)
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        CompiledCalls.startContent(0, innerContent, CompiledCalls.updateNode(composer, innerPolicy, setMeasurePolicy, composer, innerDensity, setDensity, composer, innerLayoutDirection, setLayoutDirection, composer, innerViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
        val background = CompiledCalls.painterResource(R.mipmap.bg_fag, composer)
        val crop = ContentScale.Crop
        // The background fills the inner box's width and is cropped to keep its aspect ratio.
        CompiledCalls.Image(background, "", modifierCompanion.fillMaxWidth(1.0f), null, crop, 0.0f, null, composer, 25016, 104)
        val composition = CompiledCalls.rememberLottieComposition(LottieCompositionSpec.Asset("连接中.json"), composer, 8).value
        // The remembered value is read as a `Number`, so any numeric value written to the state
        // works, not only a `Float`.
        val speed = (speedState.value as Number).toFloat()
        // The animation is square at 74.6% of the inner box width and loops without end
        // (`IterateForever`) at the current speed.
        CompiledCalls.LottieAnimation(
            composition, modifierCompanion.fillMaxWidth(0.746f).aspectRatio(1.0f), false, false, speed, LottieConstants.IterateForever, false, false,
            false, 0, false, false, null, null, false, null, 0, composer, 1572920, 0, 524188
        )
        // Closes the inner box's node and groups, so the bottom column that follows is its sibling
        // inside the centered scroll box.
        CompiledCalls.endGroups(composer, false, true, false, false)
        composer.startReplaceableGroup(-483455358)
        // Children of this column are horizontally centered and span the full width.
        val bottomColumnPolicy = CompiledCalls.columnMeasurePolicy(Alignment.CenterHorizontally, composer)
        composer.startReplaceableGroup(-1323940314)
        val bottomDensity = composer.consume(localDensity)
        val bottomLayoutDirection = composer.consume(localLayoutDirection)
        val bottomViewConfiguration = composer.consume(localViewConfiguration)
        val bottomColumnContent = materializerOf(modifierCompanion.fillMaxWidth(1.0f))
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        composer.disableReusing()
        CompiledCalls.startContent(0, bottomColumnContent, CompiledCalls.updateNode(composer, bottomColumnPolicy, setMeasurePolicy, composer, bottomDensity, setDensity, composer, bottomLayoutDirection, setLayoutDirection, composer, bottomViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
        // Square spacer at 0.706 of full width, roughly the animation's size: 0.947 × 0.746 ≈
        // 0.706. It keeps the status text and button clear of the animation.
        CompiledCalls.Spacer(
            modifierCompanion.fillMaxWidth(0.706f).aspectRatio(1.0f), composer, 6
        )
        val statusTextStyle = CompiledCalls.TextStyle(
            Color.Black, 16.sp, null, null, AppFonts.body, 0L, null, TextAlign.Center, 0L, 4177884
        )
        // The native ad's side padding reuses this value, so changing topPadding also moves the
        // native ad.
        val topPadding = 15f
        val statusModifier = modifierCompanion.fillMaxWidth(1.0f).padding(top = topPadding.dp)
        CompiledCalls.Text(
            "connecting", statusModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, statusTextStyle, composer, 54, 0, 65532
        )
        // The replaceable group wraps the conditional button, so the composer's structure stays
        // consistent whether or not the branch is taken.
        composer.startReplaceableGroup(1316153980)
        // `nativeEnabled` is read when composing. The button appears only if it is true at that
        // time.
        if (AdManager.nativeEnabled) {
            // The button is 52.5% wide with 20dp above it. Clicks run `AccelerateClick` with this
            // activity and the speed state.
            val buttonModifier = modifierCompanion.padding(top = 20f.dp).fillMaxWidth(0.525f).wrapContentHeight()
                .clickable(onClick = AccelerateClick(this, 9, speedState))
            composer.startReplaceableGroup(733328855)
            val buttonPolicy = CompiledCalls.rememberBoxMeasurePolicy(center, composer)
            composer.startReplaceableGroup(-1323940314)
            val buttonDensity = composer.consume(localDensity)
            val buttonLayoutDirection = composer.consume(localLayoutDirection)
            val buttonViewConfiguration = composer.consume(localViewConfiguration)
            val buttonContent = materializerOf(buttonModifier)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            CompiledCalls.startContent(0, buttonContent, CompiledCalls.updateNode(composer, buttonPolicy, setMeasurePolicy, composer, buttonDensity, setDensity, composer, buttonLayoutDirection, setLayoutDirection, composer, buttonViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
            // The button background fills the button box. The text-and-icon row is drawn over it,
            // centered by the box policy, 13dp from its top.
            CompiledCalls.Image(CompiledCalls.painterResource(R.mipmap.but_bg, composer), "", modifierCompanion.fillMaxWidth(1.0f), null, crop, 0.0f,
                null, composer, 25016, 104)
            val rowModifier = modifierCompanion.wrapContentWidth().padding(top = 13f.dp)
            composer.startReplaceableGroup(693286680)
            val rowPolicy = CompiledCalls.rowMeasurePolicy(Alignment.CenterVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowDensity = composer.consume(localDensity)
            val rowLayoutDirection = composer.consume(localLayoutDirection)
            val rowViewConfiguration = composer.consume(localViewConfiguration)
            val rowContent = materializerOf(rowModifier)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            CompiledCalls.startContent(0, rowContent, CompiledCalls.updateNode(composer, rowPolicy, setMeasurePolicy, composer, rowDensity, setDensity, composer, rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
            val textColor = Color.White
            CompiledCalls.Text(
                "accelerating", null, textColor, 16.sp, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, AppFonts.Styles.button, composer, 3462, 1572864, 65522
            )
            // A 14dp icon, 5dp after the "accelerating" label.
            val icon = CompiledCalls.painterResource(R.mipmap.startup_ic1, composer)
            val iconModifier = modifierCompanion.padding(start = 5f.dp).size(14f.dp)
            // Both branches tint the icon with textColor and the same mode, SrcIn. Below API 29
            // the platform PorterDuffColorFilter is built from converted color and mode values.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) BlendModeColorFilterHelper.BlendModeColorFilter(
                textColor, BlendMode.SrcIn
            ) else PorterDuffColorFilter(textColor.toArgb(), BlendMode.SrcIn.toPorterDuffMode())
            CompiledCalls.Image(
                icon, "", iconModifier, null, null, 0.0f, filter.asComposeColorFilter(), composer, 1573304, 56
            )
            // The first call closes the row and the second closes the button box, matching the two
            // nodes opened above.
            CompiledCalls.endGroups(composer, false, true, false, false)
            CompiledCalls.endGroups(composer, false, true, false, false)
        }
        // These two calls and the next end call close the bottom column and the conditional group,
        // in reverse order of opening.
        CompiledCalls.endGroups(composer, false, false, true, false)
        CompiledCalls.endGroups(composer, false, false, true, false)
        composer.endReplaceableGroup()
        // Same NativeAdContainer that showNativeAd fills; replacing one without the other leaves the ad
        // slot empty.
        AppWidgets.NativeAd(modifierCompanion.padding(horizontal = topPadding.dp).fillMaxWidth(), adView.value as NativeAdContainer, composer, 70, 0)
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Visibility comes from the same state `onBack` sets. `ConnectingActions(this, 0)` is
        // passed as one of the dialog's actions.
        AppWidgets.ConfirmDialog(
            dialogVisible.value as MutableState<Boolean>, null, "Do you want to disconnect?", false, false, null, null, false, null,
            ConnectingActions(this, 0), null, composer, 384, 0, 1530
        )
        // `endRestartGroup` returns a scope only when this composition read observable state. The
        // registered lambda lets Compose re-run `Content` alone, with this activity and `changed`.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ConnectingContentRestart(
                this, changed, 7
            ))
        }
    }

    /**
     * Order matters here: the intent is read first, then the listener is registered, then the
     * connection is handled, and the timer starts last.
     */
    override fun init() {
        val launchIntent: Intent? = intent
        if (launchIntent != null) {
            sourceType = launchIntent.getIntExtra("source", sourceType)
            if (sourceType == 1) {
                // A missing guide is created before use, so the `!!` on the next line cannot fail
                // within this block.
                if (AppState.guideBean == null) {
                    AppState.guideBean = GuideBean()
                }
                val guide = AppState.guideBean!!
                // The guide is only written and saved when `fixedService` actually changes, so
                // repeated launches with source 1 do not rewrite storage.
                if (guide.fixedService != 1) {
                    guide.fixedService = 1
                    val savedGuide = AppState.guideBean
                    if (savedGuide != null) {
                        var json = ""
                        try {
                            // Moshi serializes the whole `GuideBean`. An exception is swallowed,
                            // and the current `json` value is saved under "GuideInfo" anyway.
                            json = SerializerHolder.moshi.adapter(GuideBean::class.java).toJson(savedGuide)
                        } catch (ignored: Exception) {
                        }
                        AppUtils.putKvString("GuideInfo", json)
                    }
                }
            }
        }
        AppState.logEvent("z83kmq", {}, 1)
        // The listener is added before either branch below runs, so it is already registered when
        // handleConnected or applySelectedService is called.
        NavigationHelper.getVpnController().addCallback(this, ConnectionListener(this, 0))
        // If already connected, the controller's connected handling runs and `StartupDelayTask` is
        // launched on the main dispatcher in `lifecycleScope`, so it is cancelled when the
        // activity is destroyed. Otherwise the selected service is applied.
        if (VpnController.isConnected()) {
            NavigationHelper.getVpnController().handleConnected(getContext())
            CompiledCalls.launch(lifecycleScope, Dispatchers.Main, 0, StartupDelayTask(null), 2)
        } else {
            NavigationHelper.getVpnController().applySelectedService()
        }
        (timer.value as ConnectingTimer).start()
        // tickCount is still 0 here unless something set it before init.
        Log.d("ConnectingActivity", "连接开始$tickCount")
    }

    /**
     * Passes the same `adView` container that `Content` composes into the native slot. Closing the
     * ad runs the `NO_EVENT_3` handler.
     */
    override fun showNativeAd() {
        AdManager.showAd(
            AppWidgets.nativeSlot,
            AdContainer(adView = adView.value as NativeAdContainer, onClose = ProviderFactory.NO_EVENT_3)
        )
    }

    /**
     * Reading `timer.value` here creates the timer if `init` never did, so `cancel` always has an
     * object to act on.
     */
    override fun onDestroy() {
        super.onDestroy()
        (timer.value as ConnectingTimer).cancel()
    }

    /**
     * The helper is built with this activity class and the same "source" key that `init` reads
     * from the launch intent.
     */
    companion object : NavigationHelper(ConnectingActivity::class.java, "source") {

        // Shows the interstitial only once per screen before running the outcome action.
        @JvmStatic
        fun showAdThen(activity: ConnectingActivity, connected: Boolean) {
            // On any call after the first, nothing happens, including the `ConnectOutcomeAction`
            // that is attached only to the ad container.
            if (activity.adShowCount <= 0) {
                activity.adShowCount = activity.adShowCount + 1
                AdManager.showAd(
                    AppWidgets.interstitialSlot,
                    AdContainer(
                        activity, onClose = ProviderFactory.NO_EVENT_3, action = ConnectOutcomeAction(activity, connected)
                    )
                )
            }
        }

    }

}
