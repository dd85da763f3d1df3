/*
 * A Compose splash screen that shows either a terms-acceptance panel or a timed progress bar,
 * chosen by progressState, with a native view container layered over the whole screen. initData
 * reads a stored privacy-acceptance flag to pick the panel, logs events, starts ad loading and a
 * remote-config fetch, and reads the "source" extra from the launching intent. The Progress panel
 * widens its bar by elapsed divided by duration. Once elapsed reaches duration and navigated is
 * false, it hands off to ToMainSuspend. Taps are delegated to StartActions with integer codes, and
 * openMain forwards sourceType to MainActivity.
 */
package com.dorrora.svpn.pager

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.FrameLayout
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import ads.AppUtils
import ads.RemoteConfigFetch
import base.BaseActivity
import app.callbacks.StartActions
import app.callbacks.StartProgressTask
import app.callbacks.ToMainSuspend
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.secureline.vpnprivacy2023.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.callbacks.startActivityCheck
import theme.AppFonts
import nav.NavigationHelper
import util.AppState

@SuppressLint("CustomSplashScreen")
class StartActivity : BaseActivity() {
    /**
     * Only 0 selects Terms at the branch in Content; any other value shows Progress. The banner
     * content additionally needs exactly 1. Because this is Compose state, assigning it in
     * initData recomposes Content.
     */
    val progressState = mutableStateOf(1)//当前状态 0:服务条款状态 1:进度状态
    /**
     * Read as the Lottie playback speed in Progress, so changing this value re-renders the
     * animation at the new rate without restarting the screen.
     */
    val animationSpeed = mutableStateOf(1.0f)

    /**
     * Created lazily on first use and returned by the AndroidView factory in Content, so the same
     * FrameLayout instance is the one placed in the hierarchy.
     */
    val adContainer by lazy { FrameLayout(this) }

    /**
     * Built once and reused, so every openMain call writes its extra onto the same Intent object,
     * and the latest sourceType wins.
     */
    private val mainIntent by lazy { Intent(this, MainActivity::class.java) }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Content() {
        // Children stack in order: the background image at the bottom, the content column above
        // it, and the native container last, so that container is drawn on top of everything.
        Box(Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(id = R.mipmap.bg_db),
                "",
                Modifier
                    .fillMaxWidth(1f)
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.Crop,
            )

            Column(modifier = Modifier.fillMaxSize()) {
                // Takes 23% of the column height, pushing the banner and logo down from the top
                // edge.
                Spacer(
                    Modifier
                        .fillMaxWidth(1f)
                        .fillMaxHeight(0.23f)
                )
                // The box keeps its fixed 190x53 size and click handler even when its content is
                // hidden, so the layout below does not shift between states.
                Box(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(end = 28.dp, bottom = 10.dp)
                        .size(190.dp, 53.dp)
                        .clickable { Log.d("StartAct", "banner click"); StartActions(this@StartActivity, 1)() }
                ) {
                    // Shown only while progressState is exactly 1 and ads are enabled; during the
                    // terms state the box stays empty.
                    if (progressState.value == 1 && AdManager.adsEnabled) {
                        Image(
                            painter = painterResource(id = R.mipmap.startup_img),
                            "",
                            Modifier.matchParentSize(),
                        )
                        Text(
                            "accelerating", modifier = Modifier
                                .padding(start = 20.dp, top = 12.dp), color = Color.Black
                        )
                        Image(painter = painterResource(id = R.mipmap.startup_ic1),
                            "",
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = 16.dp, end = 20.dp)
                                .size(14.dp))
                    }
                }
                // A long press only logs sourceType. A tap logs the state, then runs StartActions
                // 3 followed by StartActions 2, in that order.
                Image(
                    painter = painterResource(id = R.mipmap.default_logo),
                    "logo",
                    Modifier
                        .size(95.dp)
                        .combinedClickable(
                            onLongClick = { Log.d("StartAct", "source:$sourceType") },
                            onClick = { Log.d("StartAct", "state:${progressState.value}"); StartActions(this@StartActivity, 3)(); StartActions(this@StartActivity, 2)() }
                        )
                )
                Spacer(modifier = Modifier.size(40.dp))
                Text(
                    text = resources.getString(R.string.appNickName),
                    style = TextStyle(color = Color.Black, fontSize = 14.sp, fontFamily = AppFonts.title)
                )

                // weight(1f) gives this box all height left after the fixed items above, and Terms
                // or Progress fills it.
                Box(Modifier
                    .fillMaxSize()
                    .weight(1f)) {
                    if (progressState.value == 0) Terms()
                    else Progress()
                }
            }
            // The factory returns the lazily built container, so this view always hosts that one
            // FrameLayout across recompositions.
            AndroidView(factory = { adContainer }, modifier = Modifier.fillMaxSize())
        }
    }

    /**
     * Runs the acceptance check first, so progressState is set before the rest of setup and the
     * source handling.
     */
    override fun initData() {
        val kvStore = AppUtils.getKvStore()
        // If true, the progress panel stays; otherwise the terms panel is shown and the extra
        // startup work in the else branch runs.
        val isAccept = kvStore.decodeBool("agree_privacy")
        if (isAccept) progressState.value = 1
        else {
            progressState.value = 0
            // 协议显示曝光
            AppState.logEvent("et4r0e", {}, 1)
            // Both jobs run in lifecycleScope and are cancelled with the activity. When terms were
            // already accepted, ad loading starts instead from the LaunchedEffect in Progress.
            lifecycleScope.launch { AdManager.loadAllPlaces() }
            lifecycleScope.launch { startActivityCheck(this@StartActivity) }
        }
        // GlobalScope keeps the fetch alive past this activity. The try block covers only the cast
        // and the launch call itself, not what runs inside the coroutine.
        try {
            GlobalScope.launch(Dispatchers.Main) {
                (RemoteConfigFetch(null) as suspend CoroutineScope.() -> Unit)(this)
            }
        } catch (e: Exception) {
        }
        // sourceType keeps its -1 default when the extra is absent. For example, source 1 selects
        // the second event name, while -1 or 3 give an empty name and nothing is logged.
        intent?.let {
            sourceType = it.getIntExtra("source", sourceType)
            val eventName = when (sourceType) {
                0 -> "ns5g52"
                1 -> "wm3a8q"
                2 -> "5lwe9k"
                else -> ""
            }
            if (eventName.isNotEmpty()) AppState.logEvent(eventName, null, 2)
            Log.d("StartAct", "source:$sourceType")
        }
    }

    //用户协议
    @Composable
    fun Terms() {
        // The weighted spacer pushes the text and button to the bottom of the space Content gives
        // this panel.
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier
                .fillMaxSize()
                .weight(1f))
            // Each link span carries a string annotation whose tag is read back in onClick to
            // choose which page to open.
            val text = buildAnnotatedString {
                append("please accept the below to continue\n")
                withStyle(
                    SpanStyle(color = AppFonts.primary, textDecoration = TextDecoration.Underline)
                ) {
                    pushStringAnnotation("a1", "Terms of Service")
                    append("Terms of Service")
                }
                append(" and ")
                withStyle(
                    SpanStyle(color = AppFonts.primary, textDecoration = TextDecoration.Underline)
                ) {
                    pushStringAnnotation("b1", "Privacy Policy")
                    append("Privacy Policy")
                }
            }
            // onClick receives the tapped character offset. getStringAnnotations(it, it) finds
            // annotations covering it, and nothing happens if there are none. Tag "a1" picks the
            // first address, and any other tag picks the second.
            ClickableText(
                text,
                style = TextStyle(
                    color = Color.Black, fontSize = 14.sp, fontFamily = AppFonts.body,
                    textAlign = TextAlign.Center, lineHeight = 1.5.em
                ),
                onClick = {
                    text.getStringAnnotations(it, it)
                        .firstOrNull()?.also { value ->
                            val tag = value.tag
                            val addr =
                                if (tag == "a1") "https://www.app.example/userAgreement.html" else "https://www.app.example/protocol.html"
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(addr))
                            // The resolveActivity check skips startActivity when no app can handle
                            // the view intent, so the tap is then ignored instead of throwing.
                            if (intent.resolveActivity(packageManager) != null) startActivity(intent)
                        }
                })
            // The accept button delegates to StartActions 0.
            Box(
                Modifier
                    .padding(top = 20.dp)
                    .clickable { StartActions(this@StartActivity, 0)() }
            ) {
                Image(
                    painterResource(id = R.mipmap.bg_but),
                    "",
                    Modifier.fillMaxWidth(0.76f),
                    contentScale = ContentScale.Crop
                )
                // matchParentSize lays the label over the button image, and the 12 dp top padding
                // lowers the text within it.
                Text(
                    "I accept and go",
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .matchParentSize(),
                    style = TextStyle(
                        color = Color.White, fontSize = 16.sp, fontFamily = AppFonts.title,
                        textAlign = TextAlign.Center
                    )
                )
            }
            Spacer(modifier = Modifier.size(40.dp))
        }
    }

    //开屏进度页
    @Composable
    fun Progress() {
        // Keyed on Unit, so this runs each time Progress enters composition. Moving here from
        // Terms therefore starts loading again, in addition to the call in initData.
        LaunchedEffect(Unit) { AdManager.loadAllPlaces() }
        Column(modifier = Modifier.fillMaxSize()) {
            Spacer(modifier = Modifier.size(14.dp))
            Text(
                "Our products contain advertisements, please do not click on advertisements you are not interested in!",
                Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    color = Color(0x8C000000.toInt()), fontSize = 14.sp, fontFamily = AppFonts.body,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier
                .fillMaxSize()
                .weight(1f))

            // Remembered per composition of Progress, so leaving and re-entering this panel
            // restarts elapsed at 0.
            val elapsed = remember { mutableStateOf(0f) }
            // 10000 ms when ads are enabled and 3000 ms otherwise. The value is fixed at first
            // composition, even if adsEnabled changes later.
            val duration = remember { mutableStateOf((if (AdManager.adsEnabled) 10 else 3) * 1000L) }

            Box(
                Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth(), contentAlignment = Alignment.BottomStart
            ) {
                // The composition is null until the asset loads, and the animation draws nothing
                // until then.
                val composition by rememberLottieComposition(LottieCompositionSpec.Asset("进度条鱼.json"))
                // `animationSpeed` sets the playback speed. The default of 1.0 plays the animation
                // at normal rate.
                LottieAnimation(
                    composition,
                    Modifier.fillMaxWidth(1f),
                    speed = animationSpeed.value,
                    iterations = LottieConstants.IterateForever
                )
                // A full-width white track; the coloured bar below is drawn over it from the start
                // edge.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(8.dp)
                        .background(Color.White, RoundedCornerShape(4.dp))
                )
                // The width fraction is elapsed over duration. For example, 2500 over 10000 gives
                // 0.25, a quarter-width bar; at 10000 the bar spans the full track.
                Spacer(
                    Modifier
                        .fillMaxWidth(elapsed.value / duration.value)
                        .height(8.dp)
                        .background(AppFonts.primary, RoundedCornerShape(4.dp))
                )
            }
            // The version label is a fixed string and is not read from the package.
            Text("The current version number:1.2.5",
                Modifier
                    .padding(top = 14.dp)
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    color = Color.Black, fontSize = 14.sp, fontFamily = AppFonts.body,
                    textAlign = TextAlign.Center
                ))
            Spacer(modifier = Modifier.size(80.dp))

            LaunchedEffect(Unit) {
                // Counts up in 100 ms steps, so the bar fills in 100 ticks with ads enabled (10000
                // ms) or 30 ticks without (3000 ms). The loop stops exactly at `duration`, because
                // both are whole multiples of 100.
                StartProgressTask(this@StartActivity, elapsed, duration).run()
            }
            // Keyed on the tick value, so this re-runs every 100 ms. The `navigated` flag makes
            // sure the activity is started and this one finished only once, even if the effect
            // runs again after the target is reached.
            LaunchedEffect(elapsed.value) {
                // The effect restarts whenever elapsed changes, which cancels the previous run.
                // ToMainSuspend receives this effect's scope, so it is cancelled if elapsed ticks
                // again or Progress leaves composition.
                if (elapsed.value >= duration.value && !navigated) {
                    // The start-page ad, then StartActions 5 opens the home page (openMain).
                    ToMainSuspend(this@StartActivity, elapsed, duration, null).invoke(this, null)
                }
            }
        }
    }

    /**
     * Left empty, so no window changes are made for this screen.
     */
    override fun initWindow() {
    }

    var disconnectState = 0
    /**
     * Checked before the hand-off to ToMainSuspend; once true, reaching the end of the bar no
     * longer triggers it.
     */
    var navigated = false

    /**
     * -1 until initData reads the "source" extra. It is logged on long-press of the logo and
     * forwarded by openMain.
     */
    var sourceType = -1

    /** Opens the home page with the splash's source (StartActions 5, after the start-page ad). */
    fun openMain() {
        // putExtra changes the shared lazy intent and returns it, so the current sourceType is
        // sent each time.
        startActivity(mainIntent.putExtra("source", sourceType))
    }

    /** Logo taps counted toward developer mode (StartActions 2 and 3). */
    var developerTapCount = 0

    /**
     * A Lazy object rather than a delegate, so StartActions 6 runs only on the first read of
     * vibrator.value, and that result is cached afterwards.
     */
    val vibrator = lazy { StartActions(this, 6)() }

    /**
     * The companion inherits NavigationHelper bound to this activity's class, so the helper's
     * members can be called directly on StartActivity.
     */
    companion object : NavigationHelper(StartActivity::class.java)
}
