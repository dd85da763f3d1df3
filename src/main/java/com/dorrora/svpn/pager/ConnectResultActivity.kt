/*
 * Shows the result screen that follows a connect attempt or a disconnect, picking either a
 * traffic, IP and location report or a busy-server notice from an int in the launching intent.
 * onCreate copies that int into resultType and Content branches on it, so resultType must be set
 * before Content composes; until then it stays 0, which draws the success report. ReportContent
 * seeds its traffic text from SpeedHolder, passes its state holders to ConnectResultCoroutine and
 * then refreshes the traffic figures every second. One lazily built native ad container serves
 * both the composed ad slot and showAd, and onDestroy calls ResultCleaner.clear.
 */
package com.dorrora.svpn.pager

import widget.NativeAdContainer
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import app.callbacks.ConnectResultCoroutine
import base.BaseActivity
import cleanup.ResultCleaner
import com.secureline.vpnprivacy2023.R
import com.dorrora.svpn.bean.ServiceListBean
import widget.ConnectResultPanel
import widget.CountryFlag
import ui.NativeAdView
import ui.TitleBar
import config.SpeedHolder
import config.AdPlaces
import kotlinx.coroutines.delay
import ads.ActivityLifecycleTracker
import ads.AdContainer
import ads.AdManager
import ads.VpnController
import theme.AppFonts
import nav.NavigationHelper
import util.AppState

class ConnectResultActivity : BaseActivity() {

    // 0: server fixed, 1: server busy, 2: disconnected
    @JvmField
    var resultType: Int = 0

    /**
     * by lazy builds the container once, on first access from either NativeAdView or showAd, so
     * both always work with the same instance.
     */
    val adView by lazy { NativeAdContainer() }

    /**
     * Held by the activity rather than remembered in a composition, so it survives recomposition;
     * ConnectResultPanel reads it and both its buttons set it back to false.
     */
    val promptVisible by lazy { mutableStateOf(false) }

    var initialized = true

    /**
     * The "type" key given here is the same extra name onCreate reads back with getIntExtra.
     */
    companion object : NavigationHelper(ConnectResultActivity::class.java, "type") {
        // The connecting page's outcome: failed = true opens the busy layout (1), else success (0).
        fun start(context: Context, failed: Boolean) = start(context, if (failed) 1 else 0)
    }

    @Composable
    override fun Content() {
        // Drawn before the column and shown only while promptVisible is true, which starts false.
        // Both buttons only hide it.
        ConnectResultPanel(
            visible = promptVisible,
            content = "Do you want to experience the new features?",
            showCancel = true,
            confirmText = "Local",
            cancelText = "Test",
            onConfirm = { promptVisible.value = false },
            onCancel = { promptVisible.value = false }
        )
        Column(modifier = Modifier.fillMaxSize()) {
            // The back icon routes through onBack, so it follows the same stack-size rule as that
            // override.
            TitleBar("Report", R.mipmap.ic_back, onBack = { onBack() })
            // weight(1f) gives this scrolling column all height left over after the title bar and
            // the ad, which keeps the ad pinned at the bottom however long the report is.
            Column(modifier = Modifier.fillMaxSize().weight(1f).verticalScroll(rememberScrollState())) {
                // Values other than 0, 1 and 2 match no branch, so for example a type of 5 leaves
                // this area empty and only the title bar and ad show.
                when (resultType) {
                    // Types 0 and 2 share one layout; inside ReportContent only the image and the
                    // title change, depending on whether resultType is exactly 0.
                    0, 2 -> {
                        AppState.logEvent("p708yu", null, 3)
                        ReportContent()
                    }
                    1 -> {
                        AppState.logEvent("djcz2f", null, 3)
                        BusyContent()
                    }
                }
            }
            NativeAdView(
                Modifier.padding(horizontal = 15.dp, vertical = 10.dp).fillMaxWidth().wrapContentHeight(),
                adView
            )
        }
    }

    override fun onCreate() {
        AppState.logEvent("tajprt", {}, 1)
        // A missing extra falls back to 2, the disconnect report; start(context, true) stores 1
        // and so opens the busy layout.
        resultType = intent.getIntExtra("type", 2)
    }

    override fun showAd() {
        // onClose is empty, so closing the ad leaves the screen as it is.
        AdManager.showAd(AdPlaces.nativeSecondary, AdContainer(adView = adView, onClose = {}))
    }

    override fun onBack() {
        // More than two activities on the stack means finish() returns to the screen below.
        // Otherwise the user is sent home so the back press does not leave the app.
        if (ActivityLifecycleTracker.activityStack.size > 2) {
            finish()
        } else {
            backToHome()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ResultCleaner.clear()
    }

    @Composable
    fun ColumnScope.ReportContent() {
        // The remembered text starts from the current SpeedHolder totals, so the tiles show real
        // figures before the first one-second tick below.
        val uploadText = remember {
            mutableStateOf(VpnController.formatByteCount(getContext(), SpeedHolder.upload))
        }
        val downloadText = remember {
            mutableStateOf(VpnController.formatByteCount(getContext(), SpeedHolder.download))
        }
        // Starts empty and is only filled in by ConnectResultCoroutine, so the IP tile is blank
        // until then.
        val ipAddress = remember {
            mutableStateOf("")
        }
        // Starts at 0.0 and 0.0, so the tiles read "Lat：0.0" and "Lng：0.0" until new values
        // arrive.
        val latLng = remember {
            mutableStateOf(doubleArrayOf(0.0, 0.0))
        }
        val server = remember {
            // Read once and remembered: null when nothing is selected, and a later change of
            // selection does not update this tile; a non-null value that is not a ServiceListBean
            // would make the cast throw.
            VpnController.instance.selectedServer.value as ServiceListBean?
        }
        // Keyed on Unit, so it starts once when ReportContent enters composition and is cancelled
        // when it leaves; the refresh loop begins only after invoke returns.
        LaunchedEffect(Unit) {
            // relays the tunnel's traffic (type 0) and loads the IP and its latitude and longitude
            ConnectResultCoroutine(this@ConnectResultActivity, downloadText, uploadText, ipAddress, latLng, null).invoke(this, null)
            // keeps the traffic figures up to date while the report is shown
            while (true) {
                // delay is cancellable, which is what ends this otherwise endless loop when the
                // effect is cancelled.
                delay(1000)
                uploadText.value = VpnController.formatByteCount(getContext(), SpeedHolder.upload)
                downloadText.value = VpnController.formatByteCount(getContext(), SpeedHolder.download)
            }
        }

        // Only type 0 gets the success image; type 2 takes the fail image with the "Disconnect
        // successful" title.
        Image(
            painter = painterResource(if (resultType == 0) R.mipmap.report_img else R.mipmap.report_img_fail),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 15.dp).size(80.dp)
        )
        Text(
            text = if (resultType == 0) "Server Fix Successful" else "Disconnect successful",
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 15.dp).fillMaxWidth()
                .padding(horizontal = 10.dp),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            style = AppFonts.Styles.title
        )
        Row(modifier = Modifier.padding(top = 12.5.dp).fillMaxWidth().padding(horizontal = 12.5.dp)) {
            // downloadText holds the download figure and uploadText the upload figure. The
            // down tile comes first, then the upload tile.
            StatItem(
                Modifier.padding(2.5.dp).fillMaxWidth().weight(1f),
                R.mipmap.ic_down,
                downloadText.value,
                Color(0xFF6FB0FC)
            )
            StatItem(
                Modifier.padding(2.5.dp).fillMaxWidth().weight(1f),
                R.mipmap.ic_upload,
                uploadText.value,
                Color(0xFFFF5D5D)
            )
        }
        Row(modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 12.5.dp)) {
            // With no server selected this tile is the only weighted child, so it spans the whole
            // row.
            StatItem(Modifier.padding(2.5.dp).fillMaxWidth().weight(1f), R.mipmap.ic_dw, ipAddress.value)
            if (server != null) {
                Column(
                    modifier = Modifier.padding(2.5.dp).fillMaxWidth().weight(1f)
                        .background(Color(0x66FFFFFF), AppFonts.cardShape).padding(15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CountryFlag(server.country, Modifier.size(32.dp).clip(RoundedCornerShape(8.dp)))
                    Text(
                        text = server.name,
                        modifier = Modifier.padding(top = 13.dp),
                        style = TextStyle(color = Color.White, fontSize = 14.sp, fontFamily = AppFonts.body)
                    )
                }
            }
        }
        Row(modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 12.5.dp)) {
            // The numbers use Double's default text form, so a latitude of 12.5 shows as
            // "Lat：12.5" after a full-width colon.
            StatItem(
                Modifier.padding(2.5.dp).fillMaxWidth().weight(1f),
                R.mipmap.ic_lat,
                "Lat\uff1a${latLng.value[0]}"
            )
            StatItem(
                Modifier.padding(2.5.dp).fillMaxWidth().weight(1f),
                R.mipmap.ic_lng,
                "Lng\uff1a${latLng.value[1]}"
            )
        }
    }

    @Composable
    @JvmName("StatItem")
    fun StatItem(modifier: Modifier, icon: Int, text: String, textColor: Color = Color.White) {
        Column(
            modifier = modifier.background(Color(0x66FFFFFF), AppFonts.cardShape).padding(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(32.dp))
            Text(
                text = text,
                modifier = Modifier.padding(top = 13.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(color = textColor, fontSize = 14.sp, fontFamily = AppFonts.body)
            )
        }
    }

    @Composable
    fun BusyContent() {
        Column(modifier = Modifier.fillMaxWidth(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.size(50.dp))
            Image(painter = painterResource(R.mipmap.pic_default_servers), contentDescription = "")
            Text(
                text = "The server is busy, please be patient...",
                modifier = Modifier.padding(horizontal = 55.dp, vertical = 25.dp),
                textAlign = TextAlign.Center,
                style = AppFonts.Styles.title
            )
            // Remembered so the pulse value survives recomposition; the animate callback below
            // writes it on every frame.
            var buttonScale by remember { mutableStateOf(1f) }
            // infiniteRepeatable with Reverse runs 1 to 0.9 over 800 ms and back again, a full
            // pulse of 1600 ms, until this composable leaves composition.
            LaunchedEffect(Unit) {
                // pulses the reconnect button
                animate(
                    initialValue = 1f,
                    targetValue = 0.9f,
                    animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse)
                ) { value, _ ->
                    buttonScale = value
                }
            }
            // Tapping only calls finish(); nothing here starts a connection, so the user returns
            // to whatever screen is below this one.
            Box(
                modifier = Modifier.padding(top = 5.dp).fillMaxWidth(0.68f).height(40.dp).scale(buttonScale)
                    .clickable { finish() },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.mipmap.but_tc_two),
                    contentDescription = "",
                    modifier = Modifier.matchParentSize()
                )
                Text(
                    text = "reconnect",
                    style = TextStyle(color = Color.Black, fontSize = 13.sp, fontFamily = AppFonts.button)
                )
            }
        }
    }
}
