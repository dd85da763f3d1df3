/*
 * Shows a Compose screen for choosing a VPN server: a title bar with a spinning refresh icon, a
 * "Best location" section of expandable country groups, a native ad slot, and a "Fast location"
 * list of servers. initData copies countryItems and serviceList from ServiceListManager, and
 * onDestroy empties both. Tapping a server row, in a country group or in the flat list, posts that
 * server to VpnController.instance.selectedServer and closes the activity. Each row's check mark
 * compares its name with that same value. One lazily built adView is shared by the NativeAdView
 * slot in Content and the ad request made in onLeave.
 */
package com.dorrora.svpn.pager

import android.content.Intent
import android.text.TextUtils

import androidx.compose.animation.core.animate
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ads.ServiceListManager
import app.callbacks.ServiceListLoadTask
import base.BaseActivity

import com.secureline.vpnprivacy2023.R
import com.dorrora.svpn.bean.ServiceCountryItem
import com.dorrora.svpn.bean.ServiceListBean

import ext.onClick

import kotlinx.coroutines.launch

import widget.NativeAdContainer

import util.AppState

import theme.AppFonts

import ui.NativeAdView
import widget.CountryFlag
import ui.TitleBar
import config.AdPlaces

import ads.AdManager
import ads.AdContainer
import ads.VpnController

import java.util.ArrayList
import java.util.Locale

/**
 * Overrides BaseActivity's onBack, Content, initData and onLeave hooks.
 */
class ServiceListActivity : BaseActivity() {

    /**
     * Built on first use, so the NativeAdView in Content and the AdContainer in onLeave get the
     * same instance.
     */
    val adView by lazy { NativeAdContainer(this) }
    /**
     * An Int argument is a percentage of the shorter side, so country cards get 12 percent
     * corners.
     */
    val largeCornerShape = RoundedCornerShape(12)
    /**
     * Clips every 30.dp flag to 8 percent corners, which is about 2.4.dp.
     */
    val smallCornerShape = RoundedCornerShape(8)

    /**
     * A plain list, not Compose state, so changing its contents does not by itself redraw the
     * screen; Content sees changes only when it recomposes for another reason.
     */
    val serviceList by lazy { mutableListOf<ServiceListBean>() }

    /**
     * Country groups for "Best location"; each carries its own expand flag and an optional child
     * server list.
     */
    val countryItems = ArrayList<ServiceCountryItem>()

    /**
     * Compose state whose value matters only through the >= 0 check in Content; any write to it
     * redraws the flat list.
     */
    val refreshCount = mutableStateOf(0)

    companion object : nav.NavigationHelper(ServiceListActivity::class.java)

    /**
     * Closes the screen without setting a result.
     */
    override fun onBack() {
        finish()
    }

    @Composable
    override fun Content() {
        // Tied to this composition, so refresh coroutines are cancelled when Content leaves it.
        val scope = rememberCoroutineScope()

        Box(modifier = Modifier.fillMaxSize()) {

            Image(
                painter = painterResource(R.mipmap.bg_db),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(1f).align(Alignment.BottomCenter),
                contentScale = ContentScale.FillWidth
            )

            Column(modifier = Modifier.fillMaxSize()) {

                Box(modifier = Modifier.fillMaxWidth(1f)) {

                    TitleBar("Change servers", R.mipmap.ic_back) { onBackPressed() }

                    // The state object itself is kept so it can be handed to ServiceListLoadTask,
                    // while angle is a delegate over the same state for local reads and writes.
                    val angleState = remember { mutableStateOf(0f) }; var angle by angleState

                    Image(
                        painter = painterResource(R.mipmap.ic_refresh),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 40.dp, end = 15.dp)
                            .align(Alignment.TopEnd)
                            .size(32.dp)
                            .rotate(angle % 360f)
                            .onClick {
                                scope.launch {
                                    // Animates from the current angle to one full turn past it,
                                    // for example 0f to 360f. Because rotate uses angle % 360f, a
                                    // value of 450f draws as 90f. animate suspends, so the load
                                    // task starts only after the turn ends.
                                    animate(angle, angle + 360f) { value, _ -> angle = value }
                                    // Then the refresh: more turns, a reshuffled list.
                                    ServiceListLoadTask(this@ServiceListActivity, angleState).run()
                                }
                            }
                    )
                }

                // Chooses the busy placeholder; since serviceList is a plain list, this check runs
                // again only on recomposition.
                if (serviceList.isEmpty()) {

                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(top = 60.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Image(
                            painter = painterResource(R.mipmap.pic_default_servers),
                            contentDescription = ""
                        )

                        Text(
                            text = "The server is busy, please be patient...",
                            modifier = Modifier.padding(horizontal = 55.dp, vertical = 25.dp),
                            textAlign = TextAlign.Center,
                            style = AppFonts.Styles.title
                        )
                    }
                } else {

                    Spacer(modifier = Modifier.size(5.dp))

                    Text(
                        text = "Best location",
                        modifier = Modifier.padding(horizontal = 25.dp, vertical = 5.dp),
                        style = AppFonts.Styles.title
                    )

                    // A plain loop, not lazy, so every group and its open children are composed
                    // each time this block recomposes.
                    countryItems.forEach {
                        CountryItem(it)
                    }

                    // The same adView that onLeave fills.
                    NativeAdView(
                        Modifier
                            .padding(horizontal = 15.dp, vertical = 5.dp)
                            .fillMaxWidth(),
                        adView
                    )

                    Text(
                        text = "Fast location",
                        modifier = Modifier.padding(horizontal = 25.dp, vertical = 5.dp),
                        style = AppFonts.Styles.title
                    )

                    // Reading refreshCount here makes this block recompose when it changes. It
                    // starts at 0, so the list is shown.
                    if (refreshCount.value >= 0) {
                        // The outer Column does not scroll, so only this list scrolls.
                        LazyColumn(modifier = Modifier.fillMaxWidth(1f)) {
                            items(serviceList) { ServerItem(it) }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        // addAll appends, so a second call would add duplicate rows.
        countryItems.addAll(ServiceListManager.pinnedServices)
        serviceList.addAll(ServiceListManager.servers())
        // Logs a fixed event name through AppState on each data load.
        AppState.logEvent("1zydi7")
    }

    override fun onLeave() {
        // On leaving, the AdPlaces.nativeSecondary ad is shown in adView with a callback that does
        // nothing.
        val request = AdContainer(adView = adView, action = {})
        AdManager.showAd(AdPlaces.nativeSecondary, request)
    }

    @Composable
    fun CountryItem(item: ServiceCountryItem) {
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 5.dp)
                .fillMaxWidth()
                .background(color = Color(0x99FFFFFF), shape = largeCornerShape)
                .padding(vertical = 5.dp)
        ) {

            // Seeded from item.expand so the group reopens in the state last stored on the item.
            var expanded by remember { mutableStateOf(item.expand) }

            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .onClick {
                        expanded = !expanded
                        // Written back so that a fresh remember for this item starts from the last
                        // choice.
                        item.expand = expanded
                    }
                    .padding(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                CountryFlag(
                    item.country,
                    Modifier
                        .padding(horizontal = 5.dp)
                        .size(30.dp)
                        .clip(smallCornerShape)
                )

                Text(
                    text = item.country.uppercase(Locale.getDefault()),
                    modifier = Modifier.fillMaxWidth(1f).weight(1f),
                    style = AppFonts.Styles.body
                )

                // The arrow points one way when closed and is turned 90 degrees when open.
                Image(
                    painter = painterResource(R.mipmap.ic_open),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 15.dp)
                        .size(10.dp)
                        .rotate(if (!expanded) 0f else 90f)
                )
            }

            if (expanded) {
                // A null or empty childList draws no rows.
                item.childList?.forEach { ServerItem(it) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, so BaseActivity's handling precedes VpnController's.
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to VpnController with its request and result codes. The
        // returned Intent is not passed on.
        VpnController.instance.onActivityResult(requestCode, resultCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the rows this instance held; ServiceListManager's own collections are
        // untouched.
        serviceList.clear()
        countryItems.clear()
    }

    @Composable
    fun ServerItem(bean: ServiceListBean) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = 5.dp)
                .onClick {
                    // postValue sets the value later on the main thread, so selectedServer may
                    // still hold the old server when finish runs.
                    VpnController.instance.selectedServer.postValue(bean)
                    finish()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {

            CountryFlag(
                bean.country,
                Modifier
                    .padding(start = 40.dp, end = 5.dp)
                    .size(30.dp)
                    .clip(smallCornerShape)
            )

            Text(
                text = bean.name,
                modifier = Modifier.fillMaxWidth(1f).weight(1f),
                style = AppFonts.Styles.body
            )

            Text(
                text = "${bean.ms}ms",
                modifier = Modifier.padding(end = 15.dp),
                style = TextStyle(
                    color = when {
                        // Thresholds are inclusive. For example, 200 uses the primary color, 350
                        // or 500 use amber, and 501 uses red.
                        bean.ms <= 200 -> AppFonts.primary
                        bean.ms <= 500 -> Color(0xFFF4A402)
                        else -> Color(0xFFF41402)
                    },
                    fontSize = 10.sp,
                    fontFamily = AppFonts.body
                )
            )

            // Read once with .value rather than observed, so the check mark changes only when this
            // row recomposes for another reason.
            val current = VpnController.instance.selectedServer.value
            // Matches by name with TextUtils.equals, which treats two nulls as equal; with no
            // selection, every row shows unchecked.
            Image(
                painter = painterResource(
                    if (current != null && TextUtils.equals(bean.name, current.name))
                        R.mipmap.icon_checked
                    else
                        R.mipmap.icon_uncheck
                ),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 15.dp)
                    .size(17.dp)
            )
        }
    }
}
