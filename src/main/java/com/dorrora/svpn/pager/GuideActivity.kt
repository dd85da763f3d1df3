/*
 * Shows the report page after a connection: a row of looping animations, three cards for fixed
 * servers, network test and location, and a native ad at the bottom. initData fills each card's
 * state from the shared guide record, sorts the cards so the lowest state comes first, and raises
 * a dimming overlay when that state is 0. The overlay, onBack and loadAd share isOverlayShown:
 * while it is set no ad is shown, and a tap or a back press clears it. Card, animation and overlay
 * taps all go through navigateTo, which starts the next page and closes this one.
 */
package com.dorrora.svpn.pager

import android.graphics.Path
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.callbacks.LoadTypeOneBundle
import app.callbacks.LoadTypeZeroBundle

import widget.NativeAdContainer

import ads.ActivityLifecycleTracker
import ads.AdManager
import ads.AdContainer

import base.BaseActivity

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.secureline.vpnprivacy2023.R
import com.dorrora.svpn.bean.GuideBean

import app.callbacks.ItemBean
import app.callbacks.ItemAction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import nav.NavigationHelper

import theme.AppFonts

import ui.NativeAdView
import ui.TitleBar
import config.AdPlaces

import util.AppState


class GuideActivity : BaseActivity() {

    companion object : NavigationHelper(GuideActivity::class.java)

    var pageIndex: Int = 0

    /**
     * Created on first access, so the ad view and loadAd share one NativeAdContainer.
     */
    val adView = lazy { NativeAdContainer(this) }

    /**
     * The order is not fixed: initData sorts this list in place by state, so first() is the card
     * with the lowest state, not always fixed servers. Each icon is also the key initData uses to
     * match a card to its field in the guide record.
     */
    @JvmField val guideItems = arrayListOf(
        ItemBean(
            R.mipmap.report_ic2, "Fixed servers", "Click to get fix the best server",
            ItemAction.FIXED
        ),
        ItemBean(
            R.mipmap.report_ic3,
            "Network test",
            "Click to get network test report",
            ItemAction.NETWORK_TEST
        ),
        ItemBean(R.mipmap.report_ic4, "Get Location", "Click to get location information", ItemAction.LOCATION)
    )

    /**
     * Compose state, so writing it recomposes the overlay; while it is true, loadAd skips the ad.
     */
    val isOverlayShown = mutableStateOf(false)

    /**
     * Each branch starts its page and then finish() removes this screen, so coming back from the
     * next page does not land here again.
     */
    fun navigateTo(type: ItemAction) {
        when (type) {
            ItemAction.FIXED -> ConnectingActivity.start(getContext(), 1)
            ItemAction.NETWORK_TEST -> LoadActivity.start(getContext(), LoadTypeZeroBundle.INSTANCE)
            ItemAction.LOCATION -> LoadActivity.start(getContext(), LoadTypeOneBundle.INSTANCE)
        }
        finish()
    }

    /**
     * Back is handled in steps: a shown overlay is hidden and the page stays. Otherwise, with more
     * than two tracked activities (for example three), finish returns to the one below; with two
     * or fewer, backToHome is used.
     */
    override fun onBack() {
        if (isOverlayShown.value) {
            isOverlayShown.value = false
        } else if (ActivityLifecycleTracker.activityStack.size > 2) {
            finish()
        } else {
            backToHome()
        }
    }

    @Composable
    override fun Content() {
        // Root y of the animation row in pixels, written on each layout pass and read by the
        // overlay to place its clear band; it is 0 until the first layout.
        val rowY = remember { mutableStateOf(0f) }

        Column(modifier = Modifier.fillMaxSize()) {
            TitleBar("Report", R.mipmap.ic_back) { onBack() }

            Column(
                modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.report_img),
                    contentDescription = "",
                    modifier = Modifier.padding(top = 15.dp).size(80.dp)
                )

                Text(
                    text = "The connection was successful.",
                    modifier = Modifier.padding(top = 15.dp).fillMaxWidth().padding(horizontal = 10.dp),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = AppFonts.Styles.title
                )

                // The row position is kept for the guide overlay
                Row(
                    modifier = Modifier.padding(top = 13.dp, bottom = 5.dp).wrapContentWidth()
                        .onGloballyPositioned { rowY.value = it.positionInRoot().y }
                ) {
                    // The array is fixed in size and order, so each remembered composition stays
                    // tied to the same animation across recompositions.
                    for (item in arrayOf(
                        Pair(R.raw.donghua1, ItemAction.FIXED),
                        Pair(R.raw.donghua2, ItemAction.NETWORK_TEST),
                        Pair(R.raw.donghua3, ItemAction.LOCATION),
                    )) {
                        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(item.first))
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier.padding(horizontal = 18.dp).size(42.dp)
                                .clickable { navigateTo(item.second) },
                            iterations = LottieConstants.IterateForever
                        )
                    }
                }

                guideItems.forEach {
                    drawGuideItem(it)
                }
            }

            NativeAdView(
                Modifier.padding(horizontal = 15.dp, vertical = 5.dp).fillMaxWidth(),
                adView.value
            )
        }

        // Emitted after the page column. A tap on the overlay hides it and then opens the action
        // of the card sorted to the top.
        drawGuideOverlay(rowY.value, isOverlayShown) { navigateTo(guideItems.first().action) }
    }

    override fun initData() {
        AppState.logEvent("7k8jws")
        // The record is created on the first visit and reused later, so the read below finds it
        // set.
        if (AppState.guideBean == null) {
            AppState.guideBean = GuideBean()
        }
        val info = AppState.guideBean!!

        AppState.updateGuide(info)

        // Cards are matched by icon resource, so an icon changed in guideItems but not here leaves
        // that card's state unchanged.
        for (guideItem in guideItems) {
            when (guideItem.icon) {
                R.mipmap.report_ic2 -> guideItem.state = info.fixedService
                R.mipmap.report_ic3 -> guideItem.state = info.networkTest
                R.mipmap.report_ic4 -> guideItem.state = info.getLocation
            }
        }

        // sortBy is stable and ascending: with fixedService 1, networkTest 0 and getLocation 0,
        // the order becomes network test, location, fixed servers.
        guideItems.sortBy { it.state }

        // After sorting, the first card holds the lowest state, so the overlay shows only when
        // that lowest state is 0.
        isOverlayShown.value = guideItems.first().state == 0

        // The ad comes from loadAd on resume (on the main thread); this shows the overlay again
        // after eight idle seconds.
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on Dispatchers.IO inside lifecycleScope, so it is cancelled when the activity
            // is destroyed.
            app.callbacks.GuideWatchTask(this, this@GuideActivity).run()
        }
    }

    override fun loadAd() {
        // Skipped while the overlay is up, so the ad container stays empty beneath the dimmed
        // screen.
        if (!isOverlayShown.value) {
            AdManager.showAd(AdPlaces.nativeSecondary, AdContainer(adView = adView.value))
        }
    }

    @Composable
    fun drawGuideOverlay(
        offsetY: Float,
        visible: MutableState<Boolean>,
        onClick: () -> Unit
    ) {
        // Nothing is composed while hidden, so no touches are intercepted.
        if (visible.value) {
            Box(modifier = Modifier.fillMaxSize()) {
                // One Path is kept across draws. The reset below clears the previous frame's
                // rectangles; without it, each draw would add two more.
                val path = remember { Path() }

                Canvas(
                    modifier = Modifier.fillMaxSize().pointerInput(offsetY) {
                        detectTapGestures {
                            visible.value = false
                            onClick()
                        }
                    }
                ) {
                    // Dims the screen except the animation row
                    path.reset()
                    // With EVEN_ODD, the band is covered by both rectangles and so is left
                    // unfilled. Example: offsetY 300 px and 42 dp at density 2.0 leave 300 to 384
                    // px clear.
                    path.fillType = Path.FillType.EVEN_ODD
                    path.addRect(0f, 0f, size.width, size.height, Path.Direction.CW)
                    path.addRect(0f, offsetY, size.width, offsetY + 42.dp.toPx(), Path.Direction.CW)
                    drawPath(path.asComposePath(), Color.Black.copy(alpha = 0.6f))
                }
            }
        }
    }

    @Composable
    fun drawGuideItem(data: ItemBean) {
        // The whole card is the click target. The "get now" button inside has no handler of its
        // own, so its taps reach this clickable.
        Box(
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 5.dp).fillMaxWidth()
                .background(Color(0x66FFFFFF), RoundedCornerShape(12.dp))
                .clickable { navigateTo(data.action) }
        ) {
            // Icon
            Image(
                painter = painterResource(
                    id = if (data.state == 0) {
                        R.mipmap.report_ic1
                    } else {
                        R.mipmap.report_ic5
                    }
                ),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp).size(20.dp)
            )

            // Children are placed by padding alone: this 42 dp icon starts at 40 dp, so both texts
            // start at 92 dp (40 + 42 + 10).
            Image(
                painter = painterResource(id = data.icon),
                contentDescription = "",
                modifier = Modifier.padding(start = 40.dp, top = 10.dp).size(42.dp)
            )

            Text(
                text = data.title,
                modifier = Modifier.padding(start = 92.dp, top = 10.dp),
                fontSize = 14.sp,
                style = AppFonts.Styles.title
            )

            Text(
                text = data.content,
                modifier = Modifier.fillMaxWidth(1f).padding(start = 92.dp, top = 37.dp),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppFonts.Styles.body
            )

            // Sits at 65 dp, below both text lines. Its 30 dp height plus 5 dp bottom padding make
            // this the tallest child, so the card is 100 dp high.
            Box(
                modifier = Modifier.padding(start = 40.dp, top = 65.dp, end = 40.dp, bottom = 5.dp)
                    .fillMaxWidth(1f).height(30.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.bt_bgy),
                    contentDescription = "",
                    modifier = Modifier.matchParentSize()
                )
                Text(
                    text = "get now",
                    color = Color.White,
                    fontSize = 13.sp,
                    style = AppFonts.Styles.body
                )
            }
        }
    }
}
