/*
 * Builds a static About page in one full-screen Column whose children are centered horizontally
 * and stacked in order: title bar, logo, app name, a fixed version line, a tappable link, a
 * flexible gap and a tappable contact address. onShow logs an event, and the companion binds
 * NavigationHelper to this class. Both tappable texts pass an Intent to startActivity: one views
 * the aboutUrl string and the other composes mail to the shown address.
 */
package com.dorrora.svpn.pager

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.secureline.vpnprivacy2023.R

import base.BaseActivity

import ui.TitleBar

import ext.onClick

import androidx.compose.ui.graphics.Color

import util.AppState

import theme.AppFonts

class AboutActivity : BaseActivity() {

    override fun onShow() {
        AppState.logEvent("25start", {}, 1)

    }

    /**
     * Inherits NavigationHelper with this activity's class and declares nothing of its own.
     */
    companion object : nav.NavigationHelper(AboutActivity::class.java) {
    }


    @Composable
    override fun Content() {
        Column(
            modifier = Modifier
                .fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally
        ) {

                // Only the back icon is passed, so the callback ignores which icon was tapped and
                // always finishes the page.
                TitleBar("About Us", R.mipmap.ic_back) { finish() }

                    // The logo is 30% of the Column's width and sits 80dp below the title bar.
                    Image(
                        painter = painterResource(R.mipmap.default_logo),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 80.dp)
                            .fillMaxWidth(0.3f),
                    )
                    Spacer(modifier = Modifier.size(15.dp))
                    Text(
                        text = getContext().getString(R.string.appNickName),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
                        color = Color.Black,
                        fontSize = 24.sp,
                        fontFamily = AppFonts.title,
                        textAlign = TextAlign.Center,
                    )
                    // The version is a literal, not read from the installed package, so this line
                    // shows 1.2.5 whichever build is running.
                    Text(
                        text = "current version number : 1.2.5",
                        modifier = Modifier.fillMaxWidth().padding(top = 30.dp),
                        color = Color.Black,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )

                    // The same aboutUrl string is both the shown text and the ACTION_VIEW target,
                    // so editing that resource changes both.
                    Text(
                        text = getContext().getString(R.string.aboutUrl),
                        modifier = Modifier.padding(top = 50.dp)
                            .onClick {
                                startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getString(R.string.aboutUrl)))
                                )
                            },
                        color = Color.Black,
                        fontSize = 14.sp,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                    )
                    // Weight 1f gives this spacer all the height left over, which pushes the
                    // contact address to the bottom, just above the 20dp gap.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "contact@app.example",
                        modifier = Modifier.padding(top = 50.dp)
                            .onClick {
                                // SENDTO with a mailto URI targets mail apps; the address here is
                                // written separately from the shown text, so both need the same
                                // edit.
                                startActivity(
                                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@app.example"))
                                )
                            },
                        color = Color.Black,
                        fontSize = 14.sp,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.size(20.dp))

            }

        }





}
