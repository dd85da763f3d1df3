package com.dorrora.svpn.pager

import ads.AdContainer
import ads.AdManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import base.BaseActivity
import com.secureline.vpnprivacy2023.R
import util.AppState
import theme.AppFonts
import ui.NativeAdView
import ui.TitleBar
import config.AdPlaces
import widget.NativeAdContainer

class MoreActivity : BaseActivity() {
    /**
     * Created on first access; the ad request in loadState and the bottom NativeAdView share this
     * one instance.
     */
    val adView: NativeAdContainer by lazy { NativeAdContainer(this) }

    companion object : nav.NavigationHelper(MoreActivity::class.java)

    override fun onBack() {
        finish()
    }

    override fun onCreate() {
        AppState.logEvent("25vend", {}, 1)
    }

    override fun loadState() {
        // Requests the ad for the MORE slot with the shared ad view as its content. The NativeAdView
        // at the bottom of the page uses the same ad view.
        AdManager.showAd(AdPlaces.nativeSecondary, AdContainer(null, null, adView, null, null, 27))
    }

    @Composable
    override fun Content() {
        Column(
            Modifier
                .fillMaxSize()
        ) {
            TitleBar("Mine", R.mipmap.ic_back, onClick = { finish() })

            Spacer(Modifier.size(5.dp))

            // weight(1f) gives this list all the height left over, which keeps the NativeAdView pinned to
            // the bottom.
            Column(
                Modifier
                    .fillMaxSize()
                    .weight(1f)
            ) {
                // The list order is the order shown on screen. Each entry is identified only by
                // its icon resource, not its title.
                for ((icon, title) in listOf(
                    R.mipmap.ic_privacy to "Privacy Policy",
                    R.mipmap.ic_terms to "Terms of Service",
                    R.mipmap.ic_about to "About us",
                    R.mipmap.ic_rate to "Feedback"
                )) {
                    MenuItem(icon, title) {
                        // handleClick receives the icon resource id. Swapping an icon therefore
                        // changes which action a row triggers.
                        app.callbacks.MoreMenuClick(this@MoreActivity, 1).handleClick(it)
                    }
                }
            }

            NativeAdView(
                Modifier
                    .padding(10.dp)
                    .fillMaxWidth(), adView
            )
        }
    }

    @Composable
    fun MenuItem(
        iconRes: Int,
        title: String,
        onClick: (Int) -> Unit
    ) {
        // The outer padding comes before background and clickable, so the gap between cards does
        // not respond to taps. The inner padding comes after them, so the whole card area does.
        Row(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 5.dp)
                .fillMaxWidth()
                .height(50.dp)
                .background(Color(0x66FFFFFF), AppFonts.cardShape)
                .clickable { onClick(iconRes) }
                .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(32.dp)
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .fillMaxWidth()
                    .weight(1f),
                style = AppFonts.Styles.body,
            )
            Image(
                painterResource(R.mipmap.ic_open),
                contentDescription = "",
                modifier = Modifier.size(10.dp)
            )
        }
    }

}
