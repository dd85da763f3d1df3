/*
 * Shows a looping loading animation above a native ad while a background task runs. Callers go
 * through start, which packs a caller-filled Bundle into the intent. initData reads its "type" to
 * choose one of two tasks, both launched in lifecycleScope. onDestroy also calls LoadTask.cancel()
 * whenever the page is destroyed.
 */
package com.dorrora.svpn.pager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope

import widget.NativeAdContainer

import ads.AdManager
import ads.AdContainer

import base.BaseActivity

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.secureline.vpnprivacy2023.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ui.NativeAdView
import ui.TitleBar
import config.AdPlaces

import work.LoadTask

import app.callbacks.LoadNavigationTask
import app.callbacks.LoadStartupTask

class LoadActivity : BaseActivity() {


    companion object {
        /**
         * The filler puts the page type under "type" inside a "bundle" extra (0 network test,
         * 1 location); initData reads it back from there.
         */
        fun start(context: Context, fillBundle: (Bundle) -> Unit) {
            // The filler runs before startActivity, on an empty Bundle made for this call, so it
            // sees only the keys it sets itself.
            context.startActivity(
                Intent(
                    context,
                    LoadActivity::class.java
                ).also {
                    it.putExtra(
                        "bundle", Bundle().also { bundle ->
                            fillBundle(bundle)
                        }
                    )
                })
        }
    }


    /**
     * Lazy, so the same container reaches both NativeAdView in Content and loadAd.
     */
    val adView = lazy { NativeAdContainer(this) }

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleBar("Loading", R.mipmap.ic_back) {
                finish()
            }

            Spacer(modifier = Modifier.height(40.dp))

            // Loaded from assets by file name. The composition is null until parsed, and
            // LottieAnimation draws nothing until then.
            val composition by rememberLottieComposition(LottieCompositionSpec.Asset("请求动画.json"))
            LottieAnimation(
                composition = composition,
                modifier = Modifier.fillMaxWidth(0.746f).aspectRatio(1f),
                iterations = LottieConstants.IterateForever
            )

            // Takes all leftover height, which pushes the ad to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))


            NativeAdView(
                Modifier.padding(horizontal = 15.dp, vertical = 10.dp).fillMaxWidth().wrapContentHeight(),
                adView.value
            )
        }
    }

    override fun initData() {
        // A missing extra gives null, which is not 1, so it falls to the else branch. Type 1
        // fetches the location, else the speed test runs; each then opens its result page.
        if (intent.getBundleExtra("bundle")?.getInt("type", 0) == 1) {
            // Both tasks run in lifecycleScope, so they are cancelled when the activity is
            // destroyed, alongside LoadTask.cancel() in onDestroy.
            lifecycleScope.launch {
                LoadStartupTask(this, this@LoadActivity).run()
            }
        } else {
            lifecycleScope.launch {
                LoadNavigationTask(this@LoadActivity).run()
            }
        }
    }

    override fun loadAd() {
        AdManager.showAd(AdPlaces.nativeSecondary, AdContainer(adView = adView.value))
    }

    /**
     * super runs first. LoadTask.cancel() then runs on every destroy, including the one caused by
     * the title bar's finish().
     */
    override fun onDestroy() {
        super.onDestroy()
        LoadTask.cancel()
    }
}
