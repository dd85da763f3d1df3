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
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import q0.b
import q0.c

import androidx.compose.ui.layout.a_2
import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.platform.e2_2
import androidx.lifecycle.s0_2

import com.google.android.gms.internal.measurement.e6_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.m3_2
import com.secureline.vpnprivacy2023.R
import com.dorrora.svpn.bean.GuideBean

import f1.g_2

import typeutil.b_2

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
import app.callbacks.StartupDelayTask

import na.AppFonts
import na.AppTextStyles

import o8.NavigationHelper

import oa.AdViewHolder

import p.t0_2
import p.z0_2

import s.e0_2
import s.i0_2
import s.r_2

import u1.k_2

import w9.GlobalData

import y4.AppWidgets

import ya.j_2

import zd.x_2

/**
 * Connecting screen. It starts or reuses a VPN connection in init, runs a ConnectingTimer while
 * open, and on back asks before disconnecting.
 */
class ConnectingActivity : BaseActivity() {

    /**
     * Read from the "source" intent extra in init; stays 0 when the extra is absent.
     */
    @JvmField
    var sourceType = 0
    /**
     * Only read by the start log in init within this file.
     */
    @JvmField
    var connectStatus = 0
    @JvmField
    var attemptCount = 0
    /**
     * Not read or written in this file.
     */
    var connecting = false
    /**
     * Set by ConnectionListener once the engine reports connecting (state 3); until then the
     * timer retries the connect at its third tick.
     */
    @JvmField
    var requested = false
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
        val fillMaxSize = i0_2.d()
        composer.V(-483455358)
        val columnPolicy = r_2.a(b_2.Z, composer)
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
        val columnScope = b_2.d0
        AppWidgets.TopBar("Connecting", R.mipmap.ic_back, 0, 0, z0_2(29, this), composer, 6, 12)
        val scrollModifier = jb.i_2.S0(
            s.s_2.c(
                columnScope, i0_2.e(
                    modifierCompanion, 1.0f
                )
            ), jb.i_2.A0(composer)
        )
        val center = b_2.P
        composer.V(733328855)
        val boxPolicy = s.o_2.c(center, composer)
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
        val innerModifier = i0_2.e(
            modifierCompanion, 0.947f
        )
        val topCenter = b_2.S
        composer.V(733328855)
        val innerPolicy = s.o_2.c(topCenter, composer)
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
        val background = m7.a_2.L(R.mipmap.bg_fag, composer)
        val fillBounds = k5.a_2.R
        x_2.b(background, "", i0_2.e(modifierCompanion, 1.0f), null, fillBounds, 0.0f, null, composer, 25016, 104)
        val composition = e5.l_2.D(l4.o_2("连接中.json"), composer, 8).value as h4.b_2
        val animationProgress = progressHolder as h2_2<*>
        val progress = (animationProgress.value as Number).toFloat()
        m3_2.b(
            composition, a5.d_2.n(
                i0_2.e(
                    modifierCompanion, 0.746f
                ), 1.0f
            ), false, false, progress, Int.MAX_VALUE, false, false,
            false, 0, false, false, null, null, false, null, 0, composer, 1572920, 0, 524188
        )
        e6_2.r(composer, false, true, false, false)
        val fullWidth = i0_2.e(
            modifierCompanion, 1.0f
        )
        val centerHorizontally = b_2.a0
        composer.V(-483455358)
        val bottomColumnPolicy = r_2.a(centerHorizontally, composer)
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
        a5.d_2.b(
            a5.d_2.n(
                i0_2.e(
                    modifierCompanion, 0.706f
                ), 1.0f
            ), composer, 6
        )
        val statusTextStyle = j1.a0_2(
            q0.p_2.b, h3_2.i(16), null, null, AppFonts.family, 0L, null, k_2(3), 0L, 4177884
        )
        val statusWidth = i0_2.e(
            modifierCompanion, 1.0f
        )
        // sidePadding reuses this value, so changing topPadding also moves the native ad's
        // padding.
        val topPadding = 15f
        val sidePadding = topPadding
        val statusModifier = a5.d_2.G0(
            statusWidth, 0.0f, topPadding, 0.0f, 0.0f, 13
        )
        androidx.compose.material3.f_2.a(
            "connecting", statusModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, statusTextStyle, composer, 54, 0, 65532
        )
        composer.V(1316153980)
        // The closing calls for the button's box and row stay inside this branch. That way both
        // paths reach the calls after it in the same state.
        if (AdManager.nativeEnabled) {
            val buttonModifier = jb.i_2.C(
                i0_2.j(
                    i0_2.e(
                        a5.d_2.G0(
                            modifierCompanion, 0.0f, 20f, 0.0f, 0.0f, 13
                        ), 0.525f
                    )
                ), t0_2(this, 9, animationProgress)
            )
            composer.V(733328855)
            val buttonPolicy = s.o_2.c(center, composer)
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
            x_2.b(m7.a_2.L(R.mipmap.but_bg, composer), "", i0_2.e(modifierCompanion, 1.0f), null, fillBounds, 0.0f,
                null, composer, 25016, 104)
            val rowModifier = a5.d_2.G0(
                i0_2.k(modifierCompanion), 0.0f, 13f, 0.0f, 0.0f, 13
            )
            val centerVertically = b_2.Y
            composer.V(693286680)
            val rowPolicy = e0_2.a(centerVertically, composer)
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
            val textColor = q0.p_2.c
            val fontSize = h3_2.i(16)
            androidx.compose.material3.f_2.a(
                "accelerating", null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, buttonTextStyle, composer, 3462, 1572864, 65522
            )
            val icon = m7.a_2.L(R.mipmap.startup_ic1, composer)
            val iconModifier = i0_2.h(
                a5.d_2.G0(
                    modifierCompanion, 5f, 0.0f, 0.0f, 0.0f, 14
                ), 14f
            )
            // Both branches tint the icon with textColor and the same mode value 5. Below API 29
            // the platform PorterDuffColorFilter is built from converted color and mode values.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) q0.k_2.a.a(
                textColor, 5
            ) else PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.i(textColor), androidx.compose.ui.graphics.a_2.k(5))
            x_2.b(
                icon, "", iconModifier, null, null, 0.0f, q0.q_2(filter), composer, 1573304, 56
            )
            e6_2.r(composer, false, true, false, false)
            e6_2.r(composer, false, true, false, false)
        }
        e6_2.r(composer, false, false, true, false)
        e6_2.r(composer, false, false, true, false)
        composer.r(false)
        // Same AdViewHolder that showNativeAd fills; replacing one without the other leaves the ad
        // slot empty.
        val adView = progressState.value as AdViewHolder
        AppWidgets.NativeAd(i0_2.f(a5.d_2.E0(modifierCompanion, sidePadding, 10)), adView, composer, 70, 0)
        composer.r(false)
        composer.r(true)
        composer.r(false)
        composer.r(false)
        AppWidgets.ConfirmDialog(
            dialogVisible.value as s_2<Boolean>, null, "Do you want to disconnect?", false, false, null, null, false, null,
            ConnectingActions(this, 0), null, composer, 384, 0, 1530
        )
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
                            json = SerializerHolder.instance.a(GuideBean::class.java).e(savedGuide)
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
            jb.i_2.u0(h3_2.c(this), ee.o_2.a, 0, StartupDelayTask(null), 2)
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
            AdContainer(adView = progressState.value as AdViewHolder, onClose = ProviderFactory.nativeCallback)
        )
    }

    override fun onDestroy() {
        // The timer is cancelled after the base class teardown. A tick arriving between the two
        // calls sees an already destroyed activity.
        super.onDestroy()
        (connectTask.value as ConnectingTimer).cancel()
    }

    companion object : NavigationHelper(ConnectingActivity::class.java, "source") {

        // The callers' other names for showAdThen.
        @JvmStatic
        fun showResult(activity: ConnectingActivity, flag: Boolean) = showAdThen(activity, flag)

        fun onConnectResult(activity: ConnectingActivity, flag: Boolean) = showAdThen(activity, flag)

        // Shows the interstitial only once per screen before running the outcome action.
        fun showAdThen(activity: ConnectingActivity, flag: Boolean) {
            // Only the first call shows the interstitial and runs ConnectOutcomeAction with its
            // flag. Later calls do nothing, so their flag is never acted on.
            if (activity.launchCount <= 0) {
                activity.launchCount = activity.launchCount + 1
                AdManager.showAd(
                    AppWidgets.interstitialSlot,
                    AdContainer(
                        activity, onClose = ProviderFactory.exitCallback, action = ConnectOutcomeAction(activity, flag)
                    )
                )
            }
        }

    }

}

// The compiled code's names (R8) for Moshi's adapter(type) and toJson(value).
private fun <T> Moshi.a(type: Class<T>): JsonAdapter<T> = adapter(type)

private fun <T> JsonAdapter<T>.e(value: T): String = toJson(value)
