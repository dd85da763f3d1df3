/*
 * Shows a timed "safety check" screen that switches to a fixed result screen, while a native ad is
 * loaded into a view owned by the activity. The Compose state isChecking is the single switch:
 * Content draws LoadingScreen while it is true and ErrorScreen after startCheck sets it to false.
 * sendResult asks AdManager to fill adView only while the check is still running, and
 * LoadingScreen displays that same adView instance. Activity results are passed on to
 * VpnController.
 */
package com.dorrora.svpn.pager

import android.content.Intent

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import com.secureline.vpnprivacy2023.R

import base.BaseActivity

import ads.AdContainer
import ads.AdManager
import ads.VpnController

import widget.NativeAdContainer

import theme.AppFonts

import ui.NativeAdView
import config.AdPlaces
import ui.TitleBar

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SafeCheckActivity : BaseActivity() {

    /**
     * Starts true and is only ever set to false, by startCheck; Content and sendResult both read
     * it, so the flip changes both the visible screen and whether an ad is requested.
     */
    val isChecking = mutableStateOf(true)
    /**
     * Created once on first use, so the container given to AdManager in sendResult and the one
     * shown by NativeAdView in LoadingScreen are the same object.
     */
    private val adView by lazy {
        NativeAdContainer(this)
    }

    @Composable
    override fun Content() {
        // The Column's ColumnScope is passed as this into both screens so they can use align and
        // weight from outside a column lambda.
        Column(modifier = Modifier.fillMaxSize()) {
            // Back button
            TitleBar(
                if (isChecking.value) "" else "Result",
                R.mipmap.ic_back,
            ) {
                // Routes the title bar's back icon through the normal back handling instead of
                // calling finish directly.
                onBackPressedDispatcher.onBackPressed()
            }

            if (isChecking.value) {
                LoadingScreen(this)
            } else {
                ErrorScreen(this)
            }
        }
    }

    override fun startCheck() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the switch to the result screen is cancelled if the
            // activity is destroyed within these 3000 ms.
            // counts the check in the guide record, then waits the 3000 ms
            app.callbacks.SafeCountTask(this@SafeCheckActivity).run()
            // Writing the Compose state triggers recomposition, which replaces LoadingScreen with
            // ErrorScreen and turns later sendResult calls into no-ops.
            isChecking.value = false
        }
    }

    override fun sendResult() {
        // Skips the ad once the result screen is up, since the ad view is only placed inside
        // LoadingScreen.
        if (!isChecking.value) return
        AdManager.showAd(AdPlaces.nativeSecondary, AdContainer(null, null, adView, null, null, 27))
    }

    @Composable
    fun LoadingScreen(column: ColumnScope) {
        LaunchedEffect(Unit) {
        }

        // The composition is null until the asset has loaded, and LottieAnimation draws nothing
        // until then.
        val composition = rememberLottieComposition(LottieCompositionSpec.Asset("安全检测.json")).value

        // Width is 66% of the column and height follows the ratio, e.g. on a 360dp screen 237.6dp
        // wide by about 222.3dp tall.
        LottieAnimation(
            composition = composition,
            modifier = with(column) { Modifier.align(Alignment.CenterHorizontally) }
                .padding(top = 37.dp)
                .fillMaxWidth(0.66f)
                .aspectRatio(1.0689656f),
            iterations = LottieConstants.IterateForever // Loop indefinitely
        )
        // The weighted spacer takes all leftover height, pushing the ad view to the bottom of the
        // screen.
        Spacer(modifier = with(column) { Modifier.weight(1f) })
        NativeAdView(
            Modifier.padding(horizontal = 15.dp, vertical = 5.dp).fillMaxWidth().wrapContentHeight(),
            adView
        )
    }

    @Composable
    fun ErrorScreen(column: ColumnScope) {
        LaunchedEffect(Unit) {
        }

        // Error icon
        Image(
            painter = painterResource(R.mipmap.result_img),
            contentDescription = "",
            modifier = with(column) { Modifier.padding(top = 45.dp).align(Alignment.CenterHorizontally) }
                .fillMaxWidth(0.5f)
                .aspectRatio(1.0f)
        )
        // Padding order matters: the top gap is applied outside, then the full width is taken,
        // then 55dp is inset on each side for the text.
        Text(
            text = "Detection complete, there is a problem with your network, fix the network",
            modifier = Modifier.padding(top = 25.dp).fillMaxWidth().padding(horizontal = 55.dp),
            textAlign = TextAlign.Center,
            style = AppFonts.Styles.body
        )

        // Button
        Box(
            modifier = with(column) { Modifier.align(Alignment.CenterHorizontally) }
                .padding(top = 20.dp)
                .fillMaxWidth(0.68f)
                .clickable { finish() }
        ) {
            // Crop scaling keeps the background image filling the full button width regardless of
            // its own proportions.
            Image(
                painter = painterResource(R.mipmap.bg_but),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(1.0f),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop
            )
            // The Box stacks children, so the label is drawn over the image, 12dp below its top
            // edge.
            Text(
                text = "Fix the network",
                modifier = Modifier.align(Alignment.TopCenter).padding(top = 12.dp).wrapContentSize(),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = AppFonts.body,
                    textAlign = TextAlign.Center
                )
            )
        }
    }

    companion object : nav.NavigationHelper(SafeCheckActivity::class.java)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /**
         * Only the request and result codes are forwarded; the data intent is not passed to
         * VpnController.
         */
        VpnController.instance.onActivityResult(requestCode, resultCode)
    }

}
