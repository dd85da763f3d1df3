/*
 * Shows a network test screen with four speed cards above a native ad. onCreate reads the speed
 * from the intent, sets the networkTest flag on the shared guide state and stores it as JSON under
 * "GuideInfo", while loadState requests the ad into the lazily created adView that the bottom
 * NativeAdView also displays. Content keeps speed, a testing flag and a rotation angle in
 * remembered state. The refresh action sets the flag, and LaunchedEffect then hands all three
 * states to NetworkTestCoroutine, which writes new values back into them.
 */
package com.dorrora.svpn.pager

import ads.AdContainer
import ads.AdManager
import ads.AppUtils
import ads.SerializerHolder
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import base.BaseActivity
import com.secureline.vpnprivacy2023.R
import com.dorrora.svpn.bean.GuideBean
import util.AppState
import theme.AppFonts
import ui.NativeAdView
import ui.LoadingView
import ui.TitleBar
import config.AdPlaces
import widget.NativeAdContainer

class NetWorkTestActivity : BaseActivity() {
    /**
     * Created on first access; the ad request in loadState and the NativeAdView in Content share
     * this one instance.
     */
    val adView: NativeAdContainer by lazy { NativeAdContainer(this) }

    // -1 when no speed was passed in the intent
    var speed = -1L

    companion object : nav.NavigationHelper(NetWorkTestActivity::class.java)

    override fun onBack() {
        finish()
    }

    override fun onCreate() {
        AppState.logEvent("fvrwe6", {}, 1)
        // getLong returns -1 when the key is missing, and the elvis covers a missing bundle, so
        // either case leaves the loading view showing.
        speed = intent.getBundleExtra("bundle")?.getLong("speed", -1L) ?: -1L

        // Creating the GuideBean here guarantees the !! on the next line finds a value.
        if (AppState.guideBean == null) {
            AppState.guideBean = GuideBean()
        }
        val guide = AppState.guideBean!!

        // The guide is written only when the flag is not yet 1, so later visits skip the
        // serialization and storage.
        if (guide.networkTest != 1) {
            guide.networkTest = 1
            // Inside run, this is the same GuideBean as guide, so the JSON includes networkTest =
            // 1.
            AppState.guideBean?.run {
                var json = ""
                try {
                    json = SerializerHolder.moshi.adapter(GuideBean::class.java).toJson(this)
                } catch (e: Exception) {
                }
                // Persists the serialized guide under the "GuideInfo" key.
                AppUtils.putKvString("GuideInfo", json)
            }
        }
    }

    override fun loadState() {
        AdManager.showAd(AdPlaces.nativeSecondary, AdContainer(null, null, adView, null, null, 27))
    }

    @Composable
    override fun Content() {
        val scope = rememberCoroutineScope()
        // The raw state objects are kept so they can be handed to the test coroutine, which
        // updates them; the delegated vars read and write the same states.
        val speedState = remember { mutableStateOf(speed) }
        var currentSpeed by speedState
        val isTesting = remember { mutableStateOf(false) }
        val rotationState = remember { mutableStateOf(0f) }
        var rotation by rotationState

        Column(
            Modifier
                .fillMaxSize()
        ) {
            // Index 0 is the back icon; any other index starts a test by setting isTesting.
            TitleBar("Network test", R.mipmap.ic_back, R.mipmap.ic_refresh, onClick = { if (it == 0) finish() else { isTesting.value = true } })

            // -1 means no measurement yet, so a LoadingView replaces the cards.
            if (currentSpeed == -1L) {
                LoadingView()
            } else {
                Spacer(Modifier.size(10.dp))
                Row(
                    Modifier
                        .padding(horizontal = 7.5.dp)
                        .fillMaxWidth()
                ) {
                    // All four cards receive the same speed and rotation, so they always show the
                    // same label.
                    SpeedRow("Game Speed\uff1a", R.mipmap.ic_game, currentSpeed, rotation)
                    SpeedRow("Video Speed\uff1a", R.mipmap.ic_video, currentSpeed, rotation)
                }
                Row(
                    Modifier
                        .padding(horizontal = 7.5.dp)
                        .fillMaxWidth()
                ) {
                    SpeedRow("Download Speed\uff1a", R.mipmap.ic_down, currentSpeed, rotation)
                    SpeedRow("Upload Speed\uff1a", R.mipmap.ic_upload, currentSpeed, rotation)
                }
            }

            // The weighted spacer takes up the remaining height so the NativeAdView sits at the bottom.
            Spacer(
                Modifier
                    .fillMaxHeight()
                    .weight(1f)
            )

            NativeAdView(
                Modifier
                    .padding(10.dp)
                    .fillMaxWidth(), adView
            )
        }

        // Restarts whenever isTesting changes. On true, it resets rotation and currentSpeed and
        // runs the test, which clears the flag when done; the effect then restarts with false.
        LaunchedEffect(isTesting.value) {
            if (isTesting.value) {
                rotation = 0f
                // Resets to the intent value; if that was -1, the LoadingView returns until the
                // test writes a new speed.
                currentSpeed = speed
                // Runs inside the effect's coroutine, so it is cancelled when isTesting changes or
                // Content leaves composition.
                app.callbacks.NetworkTestCoroutine(isTesting, this@NetWorkTestActivity, speedState, rotationState, null).invoke(this, null)
            }
        }
    }

    /**
     * Declared on RowScope so weight(1f) can split each row evenly between its two cards.
     */
    @Composable
    fun RowScope.SpeedRow(
        title: String,
        icon: Int,
        speed: Long,
        rotation: Float,
        onClick: (() -> Unit)? = null,
    ) {
        Column(
            Modifier
                .padding(horizontal = 7.5.dp, vertical = 5.dp)
                .fillMaxWidth()
                .weight(1f)
                .background(Color(0x66FFFFFF), AppFonts.cardShape)
                .clickable { onClick?.invoke() }
                .padding(vertical = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A nonzero speed shows the card's own icon.
            if (speed != 0L) {
                Image(painterResource(icon), "", Modifier.size(32.dp))
            } else {
                // A zero speed is still being measured: show a spinning refresh icon
                Image(
                    painterResource(R.mipmap.ic_refresh), "",
                    Modifier
                        .size(32.dp)
                        .rotate(rotation % 360)
                )
            }

            val text = buildAnnotatedString {
                append(title)
                val color: Color
                val label: String
                if (speed == 0L) {
                    color = Color.White
                    label = "- -"
                } else if (speed >= 0L && speed > 51200L) {
                    color = Color(0xFF6FB0FC)
                    label = "quick"
                } else {
                    color = Color(0xFFFF5D5D)
                    label = "slow"
                }
                // Only the label is coloured; the title keeps the white colour from the Text
                // style.
                withStyle(SpanStyle(color = color)) {
                    append(label)
                }
            }

            Spacer(Modifier.size(11.dp))

            Text(
                text,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 13.sp,
                    fontFamily = AppFonts.body,
                    textAlign = TextAlign.Center
                )
            )
        }
    }


}
