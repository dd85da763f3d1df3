package core

import app.AdRequest as NativeAdRequest
import ads.AdContainer
import widget.NativeAdContainer

// The home page's names for the app state, the Moshi holder, the VPN state relays and its ad request.

typealias AppState = util.AppState
typealias JsonHelper = ads.SerializerHolder
typealias RequestCheckerImpl = ads.StateChangeListener
typealias RequestAuthorizationListenerImpl = ads.ProgressHandler

fun AdRequest(nativeAd: NativeAdContainer, onResult: () -> Unit): AdContainer = NativeAdRequest(nativeAd = nativeAd, onResult = onResult)
