/*
 * Runs the application's startup work. In every process it stores the context, initializes MMKV,
 * binds the OpenVPN status service, logs recent process exit reasons and starts importConfig on
 * the IO dispatcher. The main-process branch does more: it restores ad click limits, starts
 * Adjust, and reads or fetches the install referrer. It also starts the mobile ads SDK once, loads
 * the app config with a default fallback, runs a startup request through a cache lookup that
 * decides which task is posted to the main thread, and starts Firebase token and topic work. Most
 * results land in shared singletons such as AdManager, ConfigStore and ManagerRegistry, which
 * later code reads.
 */
package com.dorrora.svpn

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.RemoteException
import android.util.Log

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.internal.ads.AdapterCreator
import com.google.android.gms.internal.ads.AdsExecutors
import com.google.android.gms.internal.ads.FeatureSwitch
import com.google.android.gms.internal.ads.Flags
import config.AppFlags
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.secureline.vpnprivacy2023.R
import com.dorrora.svpn.bean.AppDisposeBean
import com.tencent.mmkv.MMKV

import de.blinkt.openvpn.core.OpenVPNStatusService

import ads.ActivityLifecycleTracker
import ads.AdManager
import ads.AppUtils
import ads.importConfig
import ads.DayAdClick
import ads.LocationHandler
import ads.ManagerRef
import ads.SerializerHolder
import ads.loadServiceList

import adsclient.AdsSettingManager
import adsclient.FlagRegistry
import adsclient.InitCallback
import adsclient.InitRunnable
import adsclient.RequestConfigurationParcel

import adsutil.AdsLog

import api.StartupRequest

import cache.CachePolicy

import cacheentry.CacheRecord

import common.ConfigUtils
import common.RequestCall

import completion.CompletionSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

import config.ConfigStore

import db.CacheDaoHolder

import headers.ResponseHeaders

import hooks.ManagerRegistry

import app.okgo.HttpManager

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jobs.TokenJob

import listeners.CompletionListener

import nav.NavigationHelper

import push.PushHelper
import push.TopicListener

import request.BaseRequest

import runner.PolicyTask
import runner.RequestTask

import kotlinx.coroutines.CoroutineScope

import startup.DefaultAppConfig
import startup.InstallReferrerListener
import app.callbacks.StartupCoroutine

import vpn.service.ExitInfoLogger

import storage.CacheDao

import kotlinx.coroutines.launch

import topics.TopicAction

import util.Logger
import util.UrlUtils

class VpnApp : Application() {
    companion object {
        /**
         * Null until onCreate assigns it, so reads made before the Application is created see
         * null.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * Uses !!, so reading this before onCreate has set appContext throws NullPointerException.
         */
        val context: Context
            get() = appContext!!
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so code called later in onCreate can already read
        // VpnApp.context.
        appContext = this
        MMKV.initialize(this)

        // The same controller is shared by the ManagerRef published below and by importConfig on
        // the IO dispatcher.
        val controller = NavigationHelper.getVpnController()
        val managerRef = ManagerRef(controller)

        // Bind to the OpenVPN status service
        val statusClient = ExitInfoLogger()
        statusClient.packageName = packageName
        val intent = Intent(this, OpenVPNStatusService::class.java)
        intent.action = "de.blinkt.openvpn.START_SERVICE"
        statusClient.cacheDir = cacheDir
        // BIND_AUTO_CREATE creates the status service if it is not already
        // running.
        bindService(intent, statusClient.connection, Context.BIND_AUTO_CREATE)
        // context is set after bindService, but ServiceConnection callbacks are delivered on the
        // main thread, so they cannot run before onCreate returns.
        statusClient.context = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Pick the latest exit record of the VPN process and of the UI process
            var serviceExit: ApplicationExitInfo? = null
            var uiExit: ApplicationExitInfo? = null
            // The null package means this app's own package and pid 0 means every process, with at
            // most five records returned, so only the five most recent exits are considered.
            for (info in (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getHistoricalProcessExitReasons(null, 0, 5)) {
                // Any process whose name ends in ":openvpn" counts as the service. Every other
                // process, including the main one, falls into uiExit.
                if (info.processName.endsWith(":openvpn")) {
                    // Keeps only a strictly newer record. With timestamps 100 and then 100, the
                    // first one seen stays.
                    if (serviceExit != null && info.timestamp <= serviceExit.timestamp) {
                        continue
                    }
                    serviceExit = info
                    continue
                }
                if (uiExit != null && info.timestamp <= uiExit.timestamp) {
                    continue
                }
                uiExit = info
            }
            // Either value may still be null when no matching record exists, and it is passed to
            // logExitReason as is.
            ExitInfoLogger.logExitReason(serviceExit, "Last exit reason reported by Android for Service Process: ")
            ExitInfoLogger.logExitReason(uiExit, "Last exit reason reported by Android for UI Process: ")
        }

        ManagerRegistry.manager = managerRef

        val background = Dispatchers.IO
        // Runs before the process-name check, so config import starts in the ":openvpn" process as
        // well, concurrently with the rest of onCreate.
        CoroutineScope(background).launch { importConfig(controller, this@VpnApp) }

        // Everything below only runs in the main process
        if (Application.getProcessName() == applicationContext.packageName) {
            Log.d("VpnApp", "onCreate")

            // The counters are reset before the tracker is registered, so foreground and
            // background tracking starts from a clean zero state.
            val tracker = ActivityLifecycleTracker.INSTANCE
            ActivityLifecycleTracker.wasInBackground = false
            ActivityLifecycleTracker.startedCount = 0
            registerActivityLifecycleCallbacks(tracker)

            HttpManager.instance.context = this

            GlobalScope.launch(background) { loadServiceList() }

            val clickJson = AppUtils.getKvStore().decodeString("adClickInfo")
            if (clickJson != null) {
                // A JSON parse failure gives null, which leaves AdManager's current click record
                // untouched.
                val dayAdClick: DayAdClick? = try {
                    SerializerHolder.moshi.adapter(DayAdClick::class.java).fromJson(clickJson)
                } catch (e: Exception) {
                    null
                }
                // Restores the stored record only when it belongs to the same day as AdManager's
                // current record.
                if (dayAdClick != null && dayAdClick.day == AdManager.adClicks.day) {
                    AdManager.adClicks = dayAdClick
                    // The cap is three clicks per day: times 2 keeps ads enabled, times 3 disables
                    // them.
                    AdManager.adsEnabled = dayAdClick.times < 3
                }
            }

            AppFlags.developerMode = AppUtils.getKvStore().decodeBool("Developer")

            Adjust.onCreate(AdjustConfig(this, getString(R.string.adjustAppId), "production"))

            val referrer = AppUtils.getKvStore().decodeString("ApkInstallInfo")
            // A stored referrer is reused without contacting the install referrer service.
            // Otherwise InstallReferrerListener receives the client so it can handle the
            // connection result.
            if (referrer != null) {
                AdManager.referrerUrl = referrer
                AdManager.reloadPlaceAds()
            } else {
                val client = InstallReferrerClient.newBuilder(this).build()
                if (client != null) {
                    client.startConnection(InstallReferrerListener(client))
                }
            }

            // Start the mobile ads SDK once
            val settingManager = AdsSettingManager.getInstance()
            // The labeled block lets return@initAds leave only the ads setup while the rest of
            // onCreate still runs.
            run initAds@{
                // The state is checked and set under initLock, so a second caller sees
                // isInitializing or isInitialized and returns before touching the service.
                synchronized(settingManager.initLock) {
                    if (settingManager.isInitializing) {
                        return@initAds
                    }
                    if (settingManager.isInitialized) {
                        return@initAds
                    }
                    settingManager.isInitializing = true
                }
                synchronized(settingManager.settingLock) {
                    try {
                        settingManager.ensureService(this)
                        settingManager.service.setInitCallback(InitCallback(settingManager))
                        settingManager.service.setAdapterSource(AdapterCreator())
                        val requestConfig = settingManager.requestConfiguration
                        // A value of -1 in both tags means no request configuration, and then no
                        // parcel is sent.
                        if (requestConfig.primaryTag != -1 || requestConfig.secondaryTag != -1) {
                            try {
                                settingManager.service.setRequestConfiguration(
                                    RequestConfigurationParcel(requestConfig)
                                )
                            } catch (e: RemoteException) {
                                AdsLog.warn("Unable to set request configuration parcel.", e)
                            }
                        }
                    } catch (e: RemoteException) {
                        AdsLog.error("MobileAdsSettingManager initialization failed", e)
                    }
                    // Flags must be loaded before FlagRegistry reads INIT_ON_BG_THREAD in the
                    // checks below.
                    Flags.load(this)
                    // Both background paths need their switch and the Flags.INIT_ON_BG_THREAD flag to
                    // be true. In every other case the SDK starts on the calling thread, which is
                    // the main thread here.
                    if (FeatureSwitch.INIT_ON_PRIMARY_EXECUTOR.value() as Boolean && FlagRegistry.instance.flagReader.getValue(Flags.INIT_ON_BG_THREAD) as Boolean) {
                        AdsLog.info("Initializing on bg thread")
                        AdsExecutors.PRIMARY.execute(InitRunnable(settingManager, this, 0))
                    } else if (FeatureSwitch.INIT_ON_SECONDARY_EXECUTOR.value() as Boolean && FlagRegistry.instance.flagReader.getValue(Flags.INIT_ON_BG_THREAD) as Boolean) {
                        AdsExecutors.SECONDARY.execute(InitRunnable(settingManager, this, 1))
                    } else {
                        AdsLog.info("Initializing on calling thread")
                        settingManager.startInitialization(this)
                    }
                }
            }

            // Fall back to the default config when none is stored or it cannot be parsed
            val config = AppUtils.getKvStore().decodeString("app_config")
            // A missing or empty value and a value that parseAppConfig rejects both lead to the
            // same DefaultAppConfig placement list.
            if (config.isNullOrEmpty()) {
                val appDispose = AppDisposeBean(placeAds = DefaultAppConfig.placeAds)
                ConfigStore.appDispose = appDispose
                // Ad placements are reloaded only when the default config actually carries
                // placeAds.
                if (appDispose.placeAds != null) {
                    AdManager.reloadPlaceAds()
                }
            } else if (!ConfigUtils.parseAppConfig(config)) {
                val appDispose = AppDisposeBean(placeAds = DefaultAppConfig.placeAds)
                ConfigStore.appDispose = appDispose
                if (appDispose.placeAds != null) {
                    AdManager.reloadPlaceAds()
                }
            }

            val mediaName = AppUtils.getKvStore().decodeString("Media_name")
            if (!mediaName.isNullOrBlank()) {
                AppUtils.putKvString("Media_name", mediaName)
            }

            val ecpm = AppUtils.getKvStore().decodeLong("ecpm", 0L)
            if (ecpm != 0L) {
                AppUtils.getKvStore().encode("ecpm", ecpm)
            }

            val firstCountry = AppUtils.getKvStore().decodeString("firstCountry")
            if (firstCountry != null) {
                ConfigUtils.applyFirstCountry(firstCountry)
            }

            val request: BaseRequest = StartupRequest()
            val locationHandler = LocationHandler()
            request.callback = locationHandler
            val call = RequestCall(request)
            val policy = call.policy
            val policyRequest = policy.request
            // When the request has no cache key, one is built from the base URL and its URL
            // parameters. If buildUrl returns null, the throw aborts the rest of onCreate.
            if (policyRequest.cacheKey == null) {
                val urlParams = policyRequest.params.urlParams
                val cacheKey = UrlUtils.buildUrl(policyRequest.baseUrl, urlParams)
                if (cacheKey == null) {
                    throw NullPointerException("cacheKey == null")
                }
                policyRequest.cacheKey = cacheKey
            }
            // A cacheMode of 0 becomes 2, and mode 2 skips the whole cache read below.
            if (policyRequest.cacheMode == 0) {
                policyRequest.cacheMode = 2
            }
            val cacheMode = policyRequest.cacheMode
            if (cacheMode != 2) {
                val cacheDao = CacheDaoHolder.cacheDao
                val key = policyRequest.cacheKey
                val cacheEntity: CacheRecord?
                if (key != null) {
                    // Read the cached response stored under this key
                    val selectionArgs = arrayOf(key)
                    val startMillis = System.currentTimeMillis()
                    // The DAO lock is held for the whole transaction and released in finally. A
                    // query error is logged and leaves the list empty, so the entry becomes null.
                    cacheDao.lock.lock()
                    val list = ArrayList<CacheRecord>()
                    var cursor: Cursor? = null
                    try {
                        cacheDao.database.beginTransaction()
                        cursor = cacheDao.database.query(
                            "cache", null, "key=?", selectionArgs, null, null, null, null
                        )
                        while (!cursor.isClosed && cursor.moveToNext()) {
                            list.add(CacheDao.parseEntry(cursor))
                        }
                        cacheDao.database.setTransactionSuccessful()
                    } catch (e: Exception) {
                        Logger.printStackTrace(e)
                    } finally {
                        CacheDao.closeCursor(cursor)
                        cacheDao.database.endTransaction()
                        cacheDao.lock.unlock()
                        Log.v(CacheDao.TAG, (System.currentTimeMillis() - startMillis).toString() + " query")
                    }
                    // When several rows share the key, only the first row returned is used.
                    cacheEntity = if (list.size > 0) {
                        list[0]
                    } else {
                        null
                    }
                } else {
                    cacheEntity = null
                }
                policy.cacheEntity = cacheEntity

                // Conditional headers are added only in mode 1, and only for the validators the
                // cached headers contain.
                if (cacheEntity != null && cacheMode == 1) {
                    val headers = cacheEntity.headers
                    if (headers != null) {
                        val etag = headers.values.get("ETag")
                        if (etag != null) {
                            policyRequest.addHeader("If-None-Match", etag)
                        }
                        val lastModified = headers.values.get("Last-Modified")
                        // An unparsable Last-Modified value leaves timestamp at 0, and then no
                        // If-Modified-Since header is added.
                        var timestamp = 0L
                        try {
                            timestamp = ResponseHeaders.parseGmtDate(lastModified)
                        } catch (e: ParseException) {
                        }
                        if (timestamp > 0L) {
                            val date = Date(timestamp)
                            // The date is formatted in the GMT zone with a US locale, so day and
                            // month names stay in English.
                            val format: DateFormat = SimpleDateFormat("EEE, dd MMM y HH:mm:ss 'GMT'", Locale.US)
                            format.timeZone = ResponseHeaders.gmtZone
                            policyRequest.addHeader("If-Modified-Since", format.format(date))
                        }
                    }
                }

                val cacheEntry = policy.cacheEntity
                if (cacheEntry != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Mode 1 expires at expireTime itself. Other modes allow cacheTime more, and
                    // -1 never expires: with expireTime 1000 and cacheTime 500, the entry is
                    // expired at 1600 but not at 1400.
                    val expired = if (cacheMode == 1) {
                        cacheEntry.expireTime < currentTimeMillis
                    } else {
                        val cacheTime = policyRequest.cacheTime
                        cacheTime != -1L && cacheEntry.expireTime + cacheTime < currentTimeMillis
                    }
                    if (expired) {
                        cacheEntry.isExpired = true
                    }
                }
            }

            val storedEntry = policy.cacheEntity
            // Expired entries and entries without data or headers are dropped, so validEntry is
            // either null or complete.
            if (storedEntry == null || storedEntry.isExpired || storedEntry.data == null || storedEntry.headers == null) {
                policy.cacheEntity = null
            }
            // validEntry goes only to the PolicyTask branches. The RequestTask branches pass just
            // the policy.
            val validEntry = policy.cacheEntity

            // Every branch sets LocationHandler as the callback before its task is posted to the
            // main thread. Only the numeric codes and the task types differ.
            when (policy.policyType) {
                0 -> {
                    policy.callback = locationHandler
                    CachePolicy.runOnMainThread(RequestTask(25, policy))
                }

                1 -> {
                    policy.callback = locationHandler
                    CachePolicy.runOnMainThread(PolicyTask(policy, 12, validEntry))
                }

                2 -> {
                    policy.callback = locationHandler
                    CachePolicy.runOnMainThread(RequestTask(26, policy))
                }

                3 -> {
                    policy.callback = locationHandler
                    CachePolicy.runOnMainThread(PolicyTask(policy, 13, validEntry))
                }

                else -> {
                    policy.callback = locationHandler
                    CachePolicy.runOnMainThread(RequestTask(27, policy))
                }
            }

            val pushHelper = PushHelper.instance

            try {
                // getInstance is called while holding the FirebaseMessaging class monitor.
                val messaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(FirebaseApp.getInstance())
                }
                val tokenSource = CompletionSource()
                // The token job runs on Firebase's init executor, and its result is passed to
                // PushHelper through the listener on tokenSource.
                messaging.initExecutor.execute(TokenJob(messaging, 26, tokenSource))
                tokenSource.task.addListener(CompletionListener(4, pushHelper))

                val topicMessaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(FirebaseApp.getInstance())
                }
                // The "GlobalSystem" topic action is chained after Firebase's topic subscriber
                // task completes.
                topicMessaging.topicsSubscriberTask
                    .then(TopicAction("GlobalSystem"))
                    .addListener(TopicListener())
            } catch (e: Throwable) {
                Result.failure<Unit>(e)
            }

            // With no dispatcher given, GlobalScope runs StartupCoroutine on Dispatchers.Default,
            // detached from any lifecycle.
            GlobalScope.launch(block = StartupCoroutine(null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
