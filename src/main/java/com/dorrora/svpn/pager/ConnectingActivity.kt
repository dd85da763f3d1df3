@file:Suppress("INVISIBLE_REFERENCE", "ACCIDENTAL_OVERRIDE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.dorrora.svpn.pager

import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.Log

import a0.h2_2
import a0.i_2
import a0.y_2
import a0.*
import androidx.compose.ui.layout.u
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf

import androidx.compose.ui.layout.a_2
import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.lifecycle.s0_2

import com.google.android.gms.internal.measurement.e6_2
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.LottieComposition
import com.secureline.vpnprivacy2023.R
import com.dorrora.svpn.bean.GuideBean

import f1.g_2

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilterHelper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.material3.Text

import ia.BaseActivity

import j0.s_2

import ads.AdContainer
import ads.AdManager
import ads.AppUtils
import ads.ProviderFactory
import ads.SerializerHolder
import ads.VpnController

import app.callbacks.ConnectOutcomeAction
import app.callbacks.ConnectingActions
import app.callbacks.ConnectingTimer
import app.callbacks.ConnectionListener
import app.callbacks.startupDelayTask

import na.AppFonts
import na.AppTextStyles

import o8.NavigationHelper

import oa.AdViewHolder

import p.t0_2
import p.z0_2

import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.compose.ui.text.style.TextAlign

import w9.GlobalData

import y4.AppWidgets
import ui.NativeAdView
import ui.TitleBar
import widget.TipDialog

import kotlin.lazy as j_2

import androidx.compose.foundation.Image

/**
 * Connecting screen. It starts or reuses a VPN connection in init, runs a ConnectingTimer while
 * open, and on back asks before disconnecting.
 */
class ConnectingActivity : BaseActivity() {

    /**
     * Read from the "source" intent extra in init; stays 0 when the extra is absent.
     */
    @JvmField var sourceType = 0
    /**
     * Only read by the start log in init within this file.
     */
    @JvmField var connectStatus = 0
    @JvmField var attemptCount = 0
    /**
     * Not read or written in this file.
     */
    @JvmField var requested = false
    /**
     * Counts interstitial shows from showAdThen; any value above 0 blocks further shows.
     */
    var launchCount = 0

    /**
     * This holder's value is used as an AdViewHolder both in Content and in showNativeAd, so the
     * ad shown fills the view composed there.
     */
    val progressState = j_2(ConnectingActions(this, 2))
    val disconnectState = j_2(ConnectingActions(this, 3))
    val dialogVisible = j_2(ProviderFactory.dialogState)
    /**
     * This holder's value is used as a ConnectingTimer: init starts it and onDestroy cancels it.
     */
    val connectTask = j_2(ConnectingActions(this, 1))

    /**
     * Back does not leave the screen; it sets the state read by ConfirmDialog to true so the
     * disconnect question is asked first.
     */
    override fun onBack() {
        (dialogVisible.value as h2_2<Any?>).b(true)
    }

    /**
     * Layout, top to bottom: top bar, a scrolling area with background and looping animation, the
     * status text, an "accelerating" button only when native ads are enabled, the native ad, and
     * the confirm dialog outside the column.
     */
    fun Content(rawComposer: i_2?, changed: Int) {
        val composer = rawComposer as y_2
        composer.W(-2030533398)
        val modifierCompanion = l0.i_2.a
        val fillMaxSize = Modifier.fillMaxSize()
        composer.V(-483455358)
        val columnPolicy = composer.compose { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
        composer.V(-1323940314)
        val localDensity = e1_2.e
        val density = composer.k(localDensity) as v1.b_2
        val localLayoutDirection = e1_2.k
        val layoutDirection = composer.k(localLayoutDirection) as v1.i_2
        val localViewConfiguration = e1_2.p_3
        val viewConfiguration = composer.k(localViewConfiguration) as e2_2
        val nodeConstructor = g_2.b
        val columnContent = a_2.g(fillMaxSize)
        val hasApplier = composer.a is a0.c_2
        if (!hasApplier) {
            b5.i_2.C()
            throw NullPointerException()
        }
        composer.Y()
        if (composer.L) {
            composer.l(nodeConstructor)
        } else {
            composer.j0()
        }
        composer.x = false
        val setMeasurePolicy = g_2.e
        b5.i_2.P(composer, columnPolicy, setMeasurePolicy)
        val setDensity = g_2.d
        b5.i_2.P(composer, density, setDensity)
        val setLayoutDirection = g_2.f
        b5.i_2.P(composer, layoutDirection, setLayoutDirection)
        val setViewConfiguration = g_2.g
        p4.h_2.q(0, columnContent, p4.h_2.i(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585)
        val columnScope = ColumnScopeInstance
        composer.compose { TitleBar("Connecting", R.mipmap.ic_back, 0, 0, onClick = z0_2(29, this)) }
        val scrollModifier = with(columnScope) { modifierCompanion.fillMaxWidth(1.0f).weight(1.0f) }.verticalScroll(
            composer.compose { rememberScrollState() }
        )
        val center = Alignment.Center
        composer.V(733328855)
        val boxPolicy = composer.compose { rememberBoxMeasurePolicy(center, false) }
        composer.V(-1323940314)
        val boxDensity = composer.k(localDensity) as v1.b_2
        val boxLayoutDirection = composer.k(localLayoutDirection) as v1.i_2
        val boxViewConfiguration = composer.k(localViewConfiguration) as e2_2
        val boxContent = a_2.g(scrollModifier)
        if (!hasApplier) {
            b5.i_2.C()
            throw NullPointerException()
        }
        composer.Y()
        if (composer.L) {
            composer.l(nodeConstructor)
        } else {
            composer.j0()
        }
        composer.x = false
        boxContent.u(
            p4.h_2.j(composer, boxPolicy, setMeasurePolicy, composer, boxDensity, setDensity, composer, boxLayoutDirection, setLayoutDirection, composer, boxViewConfiguration, setViewConfiguration, composer), composer, 0
        )
        composer.V(2058660585)
        composer.V(-492369756)
        var remembered = composer.B()
        if (remembered == b5.c_2.b) {
            // The 1.0f progress is created once and stored in the composer. Later compositions
            // reuse the same holder, which is also passed into the button modifier.
            remembered = b5.i_2.G(1.0f)
            composer.h0(remembered)
        }
        composer.r(false)
        val progressHolder = remembered as s_2<*>
        val innerModifier = modifierCompanion.fillMaxWidth(
            0.947f
        )
        val topCenter = Alignment.TopCenter
        composer.V(733328855)
        val innerPolicy = composer.compose { rememberBoxMeasurePolicy(topCenter, false) }
        composer.V(-1323940314)
        val innerDensity = composer.k(localDensity) as v1.b_2
        val innerLayoutDirection = composer.k(localLayoutDirection) as v1.i_2
        val innerViewConfiguration = composer.k(localViewConfiguration) as e2_2
        val innerContent = a_2.g(innerModifier)
        if (!hasApplier) {
            b5.i_2.C()
            throw NullPointerException()
        }
        composer.Y()
        if (composer.L) {
            composer.l(nodeConstructor)
        } else {
            composer.j0()
        }
        composer.x = false
        p4.h_2.q(0, innerContent, p4.h_2.j(composer, innerPolicy, setMeasurePolicy, composer, innerDensity, setDensity, composer, innerLayoutDirection, setLayoutDirection, composer, innerViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
        val background = composer.compose { painterResource(R.mipmap.bg_fag) }
        val fillBounds = ContentScale.Crop
        composer.compose { Image(background, "", modifierCompanion.fillMaxWidth(1.0f), contentScale = fillBounds) }
        val composition = composer.compose { rememberLottieComposition(LottieCompositionSpec.Asset("连接中.json")) }.value as LottieComposition?
        val animationProgress = progressHolder as h2_2<*>
        val progress = (animationProgress.value as Number).toFloat()
        composer.compose {
            LottieAnimation(composition, modifierCompanion.fillMaxWidth(0.746f).aspectRatio(1.0f), speed = progress, iterations = Int.MAX_VALUE)
        }
        e6_2.r(composer, false, true, false, false)
        val fullWidth = modifierCompanion.fillMaxWidth(
            1.0f
        )
        val centerHorizontally = Alignment.CenterHorizontally
        composer.V(-483455358)
        val bottomColumnPolicy = composer.compose { columnMeasurePolicy(Arrangement.Top, centerHorizontally) }
        composer.V(-1323940314)
        val bottomDensity = composer.k(localDensity) as v1.b_2
        val bottomLayoutDirection = composer.k(localLayoutDirection) as v1.i_2
        val bottomViewConfiguration = composer.k(localViewConfiguration) as e2_2
        val bottomColumnContent = a_2.g(fullWidth)
        if (!hasApplier) {
            b5.i_2.C()
            throw NullPointerException()
        }
        composer.Y()
        if (composer.L) {
            composer.l(nodeConstructor)
        } else {
            composer.j0()
        }
        composer.x = false
        p4.h_2.q(0, bottomColumnContent, p4.h_2.j(composer, bottomColumnPolicy, setMeasurePolicy, composer, bottomDensity, setDensity, composer, bottomLayoutDirection, setLayoutDirection, composer, bottomViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
        composer.compose { Spacer(
            modifierCompanion.fillMaxWidth(0.706f).aspectRatio(1.0f)
        ) }
        val statusTextStyle = TextStyle(
            Color.Black, 16.sp, fontFamily = AppFonts.family, textAlign = TextAlign.Center
        )
        val statusWidth = modifierCompanion.fillMaxWidth(
            1.0f
        )
        // sidePadding reuses this value, so changing topPadding also moves the native ad's
        // padding.
        val topPadding = 15f
        val sidePadding = topPadding
        val statusModifier = statusWidth.padding(
            top = topPadding.dp
        )
        composer.compose { Text(
            "connecting", statusModifier, style = statusTextStyle
        ) }
        composer.V(1316153980)
        // The closing calls for the button's box and row stay inside this branch. That way both
        // paths reach the calls after it in the same state.
        if (AdManager.nativeEnabled) {
            val buttonModifier = modifierCompanion.padding(top = 20f.dp).fillMaxWidth(0.525f).wrapContentHeight().clickable(
                onClick = t0_2(this, 9, animationProgress)
            )
            composer.V(733328855)
            val buttonPolicy = composer.compose { rememberBoxMeasurePolicy(center, false) }
            composer.V(-1323940314)
            val buttonDensity = composer.k(localDensity) as v1.b_2
            val buttonLayoutDirection = composer.k(localLayoutDirection) as v1.i_2
            val buttonViewConfiguration = composer.k(localViewConfiguration) as e2_2
            val buttonContent = a_2.g(buttonModifier)
            if (!hasApplier) {
                b5.i_2.C()
                throw NullPointerException()
            }
            composer.Y()
            if (composer.L) {
                composer.l(nodeConstructor)
            } else {
                composer.j0()
            }
            composer.x = false
            p4.h_2.q(0, buttonContent, p4.h_2.j(composer, buttonPolicy, setMeasurePolicy, composer, buttonDensity, setDensity, composer, buttonLayoutDirection, setLayoutDirection, composer, buttonViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
            composer.compose { Image(painterResource(R.mipmap.but_bg), "", modifierCompanion.fillMaxWidth(1.0f),
                contentScale = fillBounds) }
            val rowModifier = modifierCompanion.wrapContentWidth().padding(
                top = 13f.dp
            )
            val centerVertically = Alignment.CenterVertically
            composer.V(693286680)
            val rowPolicy = composer.compose { rowMeasurePolicy(Arrangement.Start, centerVertically) }
            composer.V(-1323940314)
            val rowDensity = composer.k(localDensity) as v1.b_2
            val rowLayoutDirection = composer.k(localLayoutDirection) as v1.i_2
            val rowViewConfiguration = composer.k(localViewConfiguration) as e2_2
            val rowContent = a_2.g(rowModifier)
            if (!hasApplier) {
                b5.i_2.C()
                throw NullPointerException()
            }
            composer.Y()
            if (composer.L) {
                composer.l(nodeConstructor)
            } else {
                composer.j0()
            }
            composer.x = false
            p4.h_2.q(0, rowContent, p4.h_2.j(composer, rowPolicy, setMeasurePolicy, composer, rowDensity, setDensity, composer, rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration, setViewConfiguration, composer), composer, 2058660585)
            val buttonTextStyle = AppTextStyles.button
            val textColor = Color.White
            val fontSize = 16.sp
            composer.compose { Text(
                "accelerating", color = textColor, fontSize = fontSize, style = buttonTextStyle
            ) }
            val icon = composer.compose { painterResource(R.mipmap.startup_ic1) }
            val iconModifier = modifierCompanion.padding(start = 5f.dp).size(
                14f.dp
            )
            // Both branches tint the icon with textColor and the same mode value 5. Below API 29
            // the platform PorterDuffColorFilter is built from converted color and mode values.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) BlendModeColorFilterHelper.BlendModeColorFilter(
                textColor, BlendMode.SrcIn
            ) else PorterDuffColorFilter(textColor.toArgb(), BlendMode.SrcIn.toPorterDuffMode())
            composer.compose { Image(
                icon, "", iconModifier, colorFilter = filter.asComposeColorFilter()
            ) }
            e6_2.r(composer, false, true, false, false)
            e6_2.r(composer, false, true, false, false)
        }
        e6_2.r(composer, false, false, true, false)
        e6_2.r(composer, false, false, true, false)
        composer.r(false)
        // Same AdViewHolder that showNativeAd fills; replacing one without the other leaves the ad
        // slot empty.
        val adView = progressState.value as AdViewHolder
        composer.compose { NativeAdView(modifierCompanion.padding(horizontal = sidePadding.dp).fillMaxWidth(), adView) }
        composer.r(false)
        composer.r(true)
        composer.r(false)
        composer.r(false)
        composer.compose { TipDialog(
            dialogVisible.value as s_2<Boolean>, message = "Do you want to disconnect?",
            onConfirm = ConnectingActions(this, 0)
        ) }
        val scope = composer.t()
        if (scope != null) {
            scope.d = s.j_2(
                this, changed, 7
            )
        }
    }

    override fun init() {
        val launchIntent: Intent? = intent
        if (launchIntent != null) {
            // Falls back to the current value, 0 on a fresh activity, when the extra is missing.
            sourceType = launchIntent.getIntExtra("source", sourceType)
            // Source 1 pins fixedService to 1 and persists the guide. When it is already 1,
            // nothing is written.
            if (sourceType == 1) {
                // Creates the guide on demand so the non-null read below cannot fail.
                if (GlobalData.guideBean == null) {
                    GlobalData.guideBean = GuideBean()
                }
                val guide = GlobalData.guideBean!!
                if (guide.fixedService != 1) {
                    guide.fixedService = 1
                    val savedGuide = GlobalData.guideBean
                    if (savedGuide != null) {
                        var json = ""
                        // A serialization exception is swallowed, and the initial json value is
                        // still stored under "GuideInfo".
                        try {
                            json = SerializerHolder.instance.adapter(GuideBean::class.java).toJson(savedGuide)
                        } catch (ignored: Exception) {
                        }
                        AppUtils.putString("GuideInfo", json)
                    }
                }
            }
        }
        GlobalData.trackEvent("z83kmq", s0_2.T, 1)
        // The listener is added before either branch below runs, so it is already registered when
        // handleConnected or startConnect is called.
        NavigationHelper.controller().addListener(this, ConnectionListener(this, 0))
        System.currentTimeMillis()
        NavigationHelper.controller()
        // An existing connection is not restarted: handleConnected runs at once and
        // StartupDelayTask is launched. Otherwise a new connect is started.
        if (VpnController.isConnected()) {
            val controller = NavigationHelper.controller()
            val context = currentContext()
            controller.handleConnected(context)
            lifecycleScope.launch(Dispatchers.Main) { startupDelayTask() }
        } else {
            NavigationHelper.controller().startConnect()
        }
        (connectTask.value as ConnectingTimer).start()
        // connectStatus is still 0 here unless something set it before init.
        Log.d("ConnectingActivity", "连接开始$connectStatus")
    }

    override fun showNativeAd() {
        AdManager.showAd(
            AppWidgets.nativeSlot,
            AdContainer(null, null, progressState.value as AdViewHolder, ProviderFactory.nativeCallback, null, 0)
        )
    }

    override fun onDestroy() {
        // The timer is cancelled after the base class teardown. A tick arriving between the two
        // calls sees an already destroyed activity.
        super.onDestroy()
        (connectTask.value as ConnectingTimer).cancel()
    }

    companion object : NavigationHelper(ConnectingActivity::class.java, "source") {

        // Shows the interstitial only once per screen before running the outcome action.
        fun showAdThen(activity: ConnectingActivity, flag: Boolean) {
            // Only the first call shows the interstitial and runs ConnectOutcomeAction with its
            // flag. Later calls do nothing, so their flag is never acted on.
            if (activity.launchCount <= 0) {
                activity.launchCount = activity.launchCount + 1
                AdManager.showAd(
                    AppWidgets.interstitialSlot,
                    AdContainer(
                        activity, null, null, ProviderFactory.exitCallback, ConnectOutcomeAction(activity, flag), 0
                    )
                )
            }
        }

    }

}

/**
 * Runs one composable call of the compiled-form Content above with that Content's composer: a
 * composable lambda compiles to a function of (Composer, Int).
 */
@Suppress("UNCHECKED_CAST")
private fun <T> i_2.compose(content: @Composable () -> T): T = (content as (i_2, Int) -> T)(this, 0)
