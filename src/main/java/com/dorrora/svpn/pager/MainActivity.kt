/*
 * Runs the home screen of a VPN client in Compose. It shows the connection picture, the selected
 * server card, the connect button, a native ad slot and several tip dialogs. Screen state lives in
 * the Compose state fields below: the lifecycle methods and the numbered callback objects write
 * them, and the composables read them and recompose. Status listeners are registered in
 * attachBaseContext. initData then restores the level, the guide data and the notification builder
 * and starts background work. Each onPageResume requests the native ad and bumps resumeCount,
 * which refreshes the server card.
 */
package com.dorrora.svpn.pager

import widget.NativeAdContainer
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import config.AppFlags
import com.secureline.vpnprivacy2023.R
import com.dorrora.svpn.VpnApp
import com.dorrora.svpn.bean.AppDisposeBean
import com.dorrora.svpn.bean.GuideBean
import config.ConfigStore
import ads.AdManager
import ads.AdContainer
import util.AppState
import ads.AppUtils
import ads.SerializerHolder
import ads.ProgressHandler
import ads.StateChangeListener
import ads.VpnController
import dialog.UpdateDialogAction
import app.callbacks.MainActivityAction
import app.callbacks.MainActivityClickHandler
import app.callbacks.ConnectionListener
import home.MainStartupTask
import app.callbacks.FlagResetAction
import app.callbacks.LiveDataObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notify.NotificationUpdateTask
import notify.VpnNotification
import nav.NavigationHelper
import theme.AppFonts
import vpn.service.VpnStatus
import widget.CountryFlag
import widget.HomeTip
import widget.HomeTopBar
import ui.NativeAdView
import widget.TipDialog
import config.AdPlaces

class MainActivity : BaseActivity() {
    @JvmField var pendingAction: (() -> Any?)? = null // run again after the network tip's "try again"
    @JvmField var lastClickTime: Long = 0
    var retryCount = 0
    /**
     * Built on first access through the numbered action object and cast to NativeAdContainer. The
     * same instance is passed both to AdManager.showAd in onPageResume and to NativeAdView in the
     * layout, so the ad that is requested is shown in that slot.
     */
    val adView: NativeAdContainer by lazy { MainActivityAction(this, 11).invoke() as NativeAdContainer }
    /**
     * Starts at -1, which matches none of the level checks in VPNHomeContent, so no connection
     * picture is drawn until initData sets a mapped value.
     */
    val levelState by lazy { mutableStateOf(-1) }
    val fingerGuideState by lazy { mutableStateOf(false) } // shows the finger guide animation
    val networkTipState by lazy { mutableStateOf(false) }
    val resumeCount by lazy { mutableStateOf(0) }
    val disconnectDialogState by lazy { mutableStateOf(false) }
    /**
     * When true, onPageResume returns before the ad request, so no native ad is loaded and
     * resumeCount stays the same while the tip is up.
     */
    val homeTipShown = mutableStateOf(true)
    @JvmField var firstLaunch = true

    /**
     * Runs before any other lifecycle callback of this activity. A byte-count listener and a state
     * listener, both wrapping the VpnController singleton, are added to VpnStatus each time an
     * instance is created.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        VpnController.instance.apply {
            VpnStatus.addStateListener(StateChangeListener(this))
            VpnStatus.addByteCountListener(ProgressHandler(this))
        }
        AppState.logEvent("w80ww1", {})
    }

    @Composable
    override fun Content() {
        VPNHomeContent()
        HomeTip(homeTipShown, MainActivityAction(this, 0))
        TipDialog(
            disconnectDialogState,
            message = "Do you want to disconnect?",
            onConfirm = MainActivityAction(this, 2)
        )
        ChooseAppDialog()
        upgrade_version_com()
        no_internet_data_com()
        // The notice starts open only while the key-value store has no "NotifyUserAd" key.
        // remember keeps that first reading for as long as this composition lives.
        val adNoticeState = remember { mutableStateOf(!AppUtils.getKvStore().containsKey("NotifyUserAd")) }
        if (AdManager.nativeEnabled) {
            AdNoticeDialog(adNoticeState)
        }
    }

    override fun initData() {
        // Set from the last level known to VpnStatus before the callback is added, so the screen
        // already shows the current state on first draw.
        levelState.value = VpnController.levelToStateIndex(VpnStatus.getLastLevel())
        VpnController.instance.addCallback(this, ConnectionListener(this, 1))
        VpnController.instance.selectedServer.observe(this, LiveDataObserver(MainActivityClickHandler(this, 1)))
        // Shown when the stored "today_guide" date differs from today. If nothing was ever stored,
        // the decoded value is null and cannot equal the current date, so the guide is shown.
        fingerGuideState.value =
            !TextUtils.equals(AppUtils.getKvStore().decodeString("today_guide"), AppUtils.getCurrentDate())
        // ongoing notification builder
        val context = VpnApp.context
        // The builder is assigned to VpnNotification.builder before NotificationUpdateTask is
        // launched on the IO dispatcher.
        val builder = NotificationCompat.Builder(context, VpnNotification.channelId)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setSmallIcon(R.mipmap.default_logo)
        builder.setContentIntent(VpnNotification.createContentIntent(context, 0))
        builder.setOngoing(true)
        VpnNotification.builder = builder
        GlobalScope.launch(Dispatchers.IO, block = NotificationUpdateTask())
        val guideJson = AppUtils.getKvStore().decodeString("GuideInfo")
        if (guideJson != null) {
            var info: GuideBean? = null
            // Any parse exception is swallowed and leaves info null. AppState.guideBean is then
            // null, and the check below replaces it with a new GuideBean.
            try {
                info = SerializerHolder.moshi.adapter(GuideBean::class.java).fromJson(guideJson)
            } catch (e: Exception) {
            }
            AppState.guideBean = info
            if (info != null) {
                // the safe counter is kept per day
                val today = AppUtils.getCurrentDate()
                // If the stored safeDate is yesterday and today is a new day, safeDate becomes
                // today and safeCount restarts at 0. If the dates match, the count carries on.
                if (!TextUtils.equals(today, info.safeDate)) {
                    info.safeDate = today
                    info.safeCount = 0
                }
            }
        }
        if (AppState.guideBean == null) {
            AppState.guideBean = GuideBean()
        }
        val guide: GuideBean = AppState.guideBean!!
        // The tip shows only when both flags are false. With homeTip false and nativeEnabled
        // false, the value is !(false || false) = true. If either flag is true, the tip is hidden.
        homeTipShown.value = !(guide.homeTip || AdManager.nativeEnabled)
        // Tied to lifecycleScope, so MainStartupTask stops with this activity. The notification
        // task above uses GlobalScope and does not stop with it.
        lifecycleScope.launch(Dispatchers.IO, block = MainStartupTask(this))
    }

    override fun onPageResume() {
        if (homeTipShown.value) {
            return
        }
        AdManager.showAd(AdPlaces.nativePrimary, AdContainer(adView = adView, action = {}))
        // Each resume changes this state, and the server card reads it in composition, so the card
        // is redrawn with a fresh read of the selected server.
        resumeCount.value = resumeCount.value + 1
    }

    fun onConnectClick() {
        // Any tap clears firstLaunch. A disconnected controller goes through the VPN permission
        // request with a callback object. Any other state, connecting or connected, opens the
        // disconnect confirmation.
        firstLaunch = false
        AppState.logEvent("hsa6yv", {})
        if (VpnController.isDisconnected()) {
            VpnController.requestVpnPermission(this, MainActivityAction(this, 7))
        } else {
            disconnectDialogState.value = true
        }
    }

    fun startServiceList() {
        if (!AppUtils.isNetworkAvailable(getContext())) {
            // The retry callback is stored before the network tip opens, so the tip's confirm
            // action has something to run.
            pendingAction = MainActivityAction(this, 10)
            networkTipState.value = true
        } else {
            ServiceListActivity.start(getContext())
        }
    }

    @Composable
    fun VPNHomeContent() {
        Column(modifier = Modifier.fillMaxSize()) {
            HomeTopBar(
                getString(R.string.appNickName),
                R.mipmap.ic_more,
                R.mipmap.ic_address,
                R.mipmap.ic_test,
                MainActivityClickHandler(this@MainActivity, 0)
            )
            // The Box draws its children in order. The background image and the connection picture
            // go in first, and the Column of controls is laid on top of them, aligned to the top
            // center.
            Box(
                modifier = Modifier.fillMaxWidth(1f),
                contentAlignment = Alignment.TopCenter
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(0.947f),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.bg_fag),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth(1f)
                            .clickable(onClick = MainActivityAction(this@MainActivity, 3)::invoke),
                        contentScale = ContentScale.Fit
                    )
                    // levels 0/1 show the disconnected picture, 2/3 the connected one
                    if (levelState.value == 0 || levelState.value == 1) {
                        Image(
                            painter = painterResource(id = R.mipmap.pic_weilianj),
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth(0.746f).aspectRatio(1f),
                            contentScale = ContentScale.Fit
                        )
                    } else if (levelState.value == 2 || levelState.value == 3) {
                        Image(
                            painter = painterResource(id = R.mipmap.pic_yilianj),
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth(0.746f).aspectRatio(1f),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Height is width / 25. On a 400 dp wide screen, this leaves a 16 dp gap above
                    // the server card.
                    Spacer(modifier = Modifier.fillMaxWidth(1f).aspectRatio(25f))
                    // The card is 55.7% of the width, with height = width / 5.225. At 400 dp that
                    // gives about 222.8 × 42.6 dp. The whole card is one click target.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.557f)
                            .aspectRatio(5.225f)
                            .clickable(onClick = MainActivityAction(this@MainActivity, 4)::invoke)
                    ) {
                        // resumeCount starts at 0 and onPageResume only adds one, so this test
                        // passes. Its point is the read itself, which ties the block to each
                        // resume.
                        if (resumeCount.value >= 0) {
                            val selectedServer = VpnController.instance.selectedServer.value
                            Image(
                                painter = painterResource(id = R.mipmap.bg_lb),
                                contentDescription = "",
                                modifier = Modifier.matchParentSize(),
                                contentScale = ContentScale.Fit
                            )
                            Row(
                                modifier = Modifier.matchParentSize(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // With no selected server, the flag falls back to "default_logo",
                                // the name to "select service", and the latency text is left out.
                                CountryFlag(
                                    selectedServer?.country ?: "default_logo",
                                    Modifier
                                        .padding(5.dp)
                                        .fillMaxHeight()
                                        .aspectRatio(1f)
                                        .clip(shape = RoundedCornerShape(8.dp))
                                )
                                Text(
                                    text = selectedServer?.name ?: "select service",
                                    modifier = Modifier.fillMaxWidth(1f).weight(1f),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = TextStyle(
                                        color = Color.Black,
                                        fontSize = 12.sp,
                                        fontFamily = AppFonts.body
                                    )
                                )
                                if (selectedServer != null) {
                                    Text(
                                        text = "${selectedServer.ms}ms",
                                        style = TextStyle(
                                            color = Color.Black,
                                            fontSize = 10.sp,
                                            fontFamily = AppFonts.body
                                        )
                                    )
                                }
                                Image(
                                    painter = painterResource(id = R.mipmap.ic_open),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(start = 3.dp, end = 9.dp)
                                        .height(10.dp)
                                )
                            }
                        }
                    }
                    // Height is width / 1.5957447. At 400 dp this is about 250.7 dp, which pushes
                    // the connect button down over the lower part of the background.
                    Spacer(modifier = Modifier.fillMaxWidth(1f).aspectRatio(1.5957447f))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.68f)
                            .aspectRatio(2.55f),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.but_bg),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth(0.772f),
                            contentScale = ContentScale.Fit
                        )
                        // The clickable is on the text, not on the button image. The text is 77.2%
                        // of the box width with height = width / 4.3777776, so the tap area covers
                        // about the image width.
                        Text(
                            text = if (levelState.value == 2) "disconnect" else "connect",
                            modifier = Modifier
                                .fillMaxWidth(0.772f)
                                .aspectRatio(4.3777776f)
                                .padding(top = 13.dp)
                                .clickable(onClick = MainActivityAction(this@MainActivity, 5)::invoke),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontFamily = AppFonts.button,
                                textAlign = TextAlign.Center,
                            )
                        )
                        // While the guide state is true, the animation loops forever in the
                        // bottom-end corner of the button box. It uses 35.3% of that box's width.
                        if (fingerGuideState.value) {
                            val composition by rememberLottieComposition(
                                LottieCompositionSpec.Asset("手指引导.json")
                            )
                            LottieAnimation(
                                composition = composition,
                                modifier = Modifier
                                    .fillMaxWidth(0.353f)
                                    .aspectRatio(1f)
                                    .align(Alignment.BottomEnd),
                                iterations = LottieConstants.IterateForever
                            )
                        }
                    }
                }
            }
            // weight(1f) gives the ad slot all the column height left over after the fixed parts.
            // The 20 dp spacer keeps a bottom margin below it.
            NativeAdView(
                Modifier.padding(horizontal = 10.dp).fillMaxWidth().weight(1f),
                adView
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    @Composable
    fun AdNoticeDialog(state: MutableState<Boolean>) {
        // Keyed on state, so the same confirm object is reused across recompositions as long as
        // the dialog state object is the same.
        val onConfirm = remember(state) { FlagResetAction(state, 0) }
        TipDialog(
            state,
            "tip",
            "Our products contain advertisements,please do not click on advertisements you are not interested in!",
            true,
            confirmText = "Know",
            dismissOnOutside = false,
            onConfirm = onConfirm
        )
    }

    @Composable
    fun ChooseAppDialog() {
        // Starts open only when AppFlags.inChina is true. The event below is logged on every
        // recomposition while the state stays true.
        val state = remember { mutableStateOf(AppFlags.inChina) }
        if (state.value) {
            AppState.logEvent("qe72sw")
        }
        TipDialog(
            state,
            "Sorry",
            "Choose APP so that its network transmission is protected",
            true,
            confirmText = "leave",
            dismissOnOutside = false,
            onConfirm = MainActivityAction(this, 8)
        )
    }

    @Composable
    fun no_internet_data_com() {
        TipDialog(
            networkTipState,
            "tip",
            "Your network cannot be connected, please check the network and try again",
            true,
            confirmText = "try again",
            onConfirm = MainActivityAction(this, 9)
        )
    }

    @Composable
    fun upgrade_version_com() {
        val appDisposeBean: AppDisposeBean? = ConfigStore.appDispose
        val updateInfo = appDisposeBean?.configForceUpdate
        // only offered when the remote version is newer than this build
        if (updateInfo != null && updateInfo.appVerMax > 26) {
            // Opens when the update is forced, or when the date stored under "svpn_update" is not
            // today. remember keeps this first result, so a later change to the stored date does
            // not reopen or close it.
            val show = remember {
                mutableStateOf(
                    updateInfo.isForce || !TextUtils.equals(
                        AppUtils.getCurrentDate(),
                        AppUtils.getKvStore().decodeString("svpn_update")
                    )
                )
            }
            // The cancel action gets the show state, while the confirm action below gets the
            // activity. Both are built with the same updateInfo.
            val onDismiss = remember(updateInfo, show) { UpdateDialogAction(updateInfo, 13, show) }
            TipDialog(
                show,
                updateInfo.title,
                updateInfo.message,
                updateInfo.isForce,
                cancelText = "Next time",
                confirmText = "update",
                dismissOnOutside = false,
                onConfirm = UpdateDialogAction(updateInfo, 12, this),
                onCancel = onDismiss
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are passed to VpnController. The returned intent data
        // is not passed on.
        VpnController.instance.onActivityResult(requestCode, resultCode)
    }

    // back moves to the launcher instead of closing the page
    override fun onBackPressed() {
        // CATEGORY_HOME with ACTION_MAIN starts the launcher. Because super.onBackPressed is not
        // called, this activity is not finished.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // Both flags are set on every start, including a return from the background, not only on
        // first launch.
        AppState.homeStarted = true
        ads.ActivityLifecycleTracker.wasInBackground = true
    }

    /**
     * The companion extends NavigationHelper with this class, so callers reach its static-style
     * helpers through MainActivity itself.
     */
    companion object : NavigationHelper(MainActivity::class.java)
}
