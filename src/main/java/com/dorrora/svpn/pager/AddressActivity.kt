/*
 * Shows the cached location as four cards (latitude, longitude, city and region) above a native ad
 * pinned to the bottom. The refresh icon and onRefresh both call refresh, which runs
 * LocationFetchTask on an IO thread and then the base refresh; Content reads LocationCache and
 * shows LoadingView while it holds no location. onShow logs an event and, when the guide bean's
 * getLocation flag is not 1, sets the flag and stores the bean as JSON under GuideInfo. loadAd and
 * NativeAdView share one adView.
 */
package com.dorrora.svpn.pager

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.secureline.vpnprivacy2023.R
import com.dorrora.svpn.bean.GuideBean

import ads.AdManager
import ads.AdContainer
import ads.AppUtils
import ads.SerializerHolder

import base.BaseActivity

import ui.NativeAdView
import ui.TitleBar
import ui.LoadingView
import config.LocationCache
import config.AdPlaces


import util.AppState

import theme.AppFonts

import widget.NativeAdContainer

import ads.LocationFetchTask
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressActivity : BaseActivity() {
    companion object {
    }

    /**
     * One ad view per activity instance, shared by loadAd and NativeAdView, so the ad loaded here is
     * the one NativeAdView renders.
     */
    private val adView by lazy { NativeAdContainer() }

    override fun onRefresh() {
        refresh()
    }

    /** Fetches the IP location again, then composes the page anew to show it. */
    override fun refresh() {
        lifecycleScope.launch {
            // The fetch runs on an IO worker thread, and withContext suspends this coroutine until
            // run returns.
            withContext(Dispatchers.IO) { LocationFetchTask(TAG).run() }
            // This runs on the main thread only after the fetch finishes; if the activity is
            // destroyed first, lifecycleScope cancels the coroutine and this call is skipped.
            super.refresh()
        }
    }

    override fun loadAd() {
        AdManager.showAd(AdPlaces.nativeSecondary, AdContainer(adView = adView))
    }

    override fun onShow() {
        AppState.logEvent("agzl5w", null, 3)

        // Creates a default bean on first use, so the !! below finds a value.
        if(AppState.guideBean ==null){
            AppState.guideBean =GuideBean()
        }
        var guide= AppState.guideBean!!


        // Example: with getLocation at 0, the flag becomes 1 and the bean is saved under
        // GuideInfo; on a later show it reads 1 and nothing is written.
        if(guide.getLocation!=1){

              guide.getLocation=1


            // saved refers to the same bean as guide, already updated above.
            val saved = AppState.guideBean
            if(saved!=null){
                var json = ""
                try {
                    // Moshi serializes the whole bean, not just the getLocation flag.
                    json = SerializerHolder.moshi.adapter(GuideBean::class.java).toJson(saved)
                } catch (e: Exception) {
                    // a failed serialization stores an empty value
                }
                AppUtils.putKvString("GuideInfo", json)
            }


        }

    }

    @Composable
    override fun Content() {
        // Read when Content composes; while it is null, LoadingView replaces the detail rows.
        var location= LocationCache.location?.copy()
        Column(
            modifier = Modifier
                .fillMaxSize(), horizontalAlignment = Alignment.Start
        ) {

                TitleBar("Local", R.mipmap.ic_back, R.mipmap.ic_refresh) {
                    // it tells which icon was tapped: 0 closes the page, and any other value runs
                    // refresh.
                    if (it == 0) finish() else refresh()
                }

            // While loading, only the title bar, LoadingView, the weighted spacer and the ad are
            // shown.
            if(location==null){
                LoadingView()

            }
            else{
                Spacer(
                    modifier = Modifier.size(16.dp)
                )
                Image(
                    painter = painterResource(R.mipmap.local_pic),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(119.dp)
                        .padding(horizontal = 15.dp), contentScale = androidx.compose.ui.layout.ContentScale.Fit
                )
                Spacer(modifier = Modifier.size(10.dp))
                // Each Row adds 7.5dp of edge padding and each InfoRow adds 7.5dp on both sides,
                // so cards sit 15dp from the screen edge and 15dp apart, sharing the width equally
                // through weight 1f.
                Row(
                Modifier
                    .padding(horizontal = 7.5.dp)
                    .fillMaxWidth()) {

                    InfoRow(
                        label = "Lat：", iconRes = R.mipmap.ic_lat2, value = location.latitude.toString()
                    )
                    InfoRow(
                        label = "Lng：", iconRes = R.mipmap.ic_lng2, value = location.longitude.toString()
                    )
                }
                Spacer(modifier = Modifier.size(10.dp))
                Row(
                Modifier
                    .padding(horizontal = 7.5.dp)
                    .fillMaxWidth()) {

                    // A null city becomes an empty value, so the card then reads just "City：".
                    InfoRow(
                        label = "City：",
                        iconRes = R.mipmap.ic_city,
                        value = location.cityName ?: ""
                    )

                    InfoRow(
                        label = "Region：",
                        iconRes = R.mipmap.ic_region,
                        value = location.regionName ?: ""
                    )
                }
            }
            // Weight 1f takes the leftover height, which keeps the ad at the bottom in both the
            // loading and loaded states.
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

            NativeAdView(
                Modifier
                    .padding(10.dp)
                    .fillMaxWidth()
                , adView)

        }





    }

    @Composable
    fun RowScope.InfoRow(label: String, iconRes: Int, value: String) {

        // Modifier order matters here: the outer padding sits outside the translucent card
        // background, while the later 15dp vertical padding sits inside it.
        Column(
            modifier = Modifier
                .padding(horizontal = 7.5.dp, vertical = 5.dp)
                .fillMaxWidth()
                .weight(1f)
                .background(Color(0x66FFFFFF), shape = AppFonts.cardShape)
                .padding(vertical = 15.dp), horizontalAlignment = Alignment.CenterHorizontally


        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
            )

            Spacer(
                modifier = Modifier.size(11.dp)
            )
            // Label and value are joined with no separator, so "City：" with the value "Lyon" shows
            // as "City：Lyon".
            Text(label + value
                , style = TextStyle(
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontFamily = AppFonts.body,
                    textAlign = TextAlign.Center
                )


            )

        }

    }



}
