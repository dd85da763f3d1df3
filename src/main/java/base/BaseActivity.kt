package base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import com.dorrora.svpn.pager.MainActivity

/**
 * The pages' base: composes [Content] as the window's content, runs the page's init hooks once
 * the page is created and its ad hooks on every resume, and routes the system back key to
 * [onBack]. Each page overrides only the hooks it needs; they do nothing here.
 */
abstract class BaseActivity : ComponentActivity() {

    /** Log tag of the page. */
    val TAG: String = javaClass.simpleName

    /** The time of the last touch on this page; see [isIdle]. */
    private var lastTouch = 0L

    private var resumed = false

    /** True while the page is in front and has not been touched for a second. */
    val isIdle: Boolean
        get() = resumed && SystemClock.uptimeMillis() - lastTouch >= 1000

    @Composable
    open fun Content() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        onBackPressedDispatcher.addCallback(this) { onBack() }
        setContent { Content() }
        initData()
        init()
        onCreate()
        onShow()
        startCheck()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        loadAd()
        loadState()
        showAd()
        sendResult()
        showNativeAd()
        onPageResume()
        onLeave()
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        onRefresh()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        lastTouch = SystemClock.uptimeMillis()
        return super.dispatchTouchEvent(ev)
    }

    /** Lets the pages draw behind a transparent status bar. */
    open fun initWindow() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    // init hooks, run once from onCreate
    open fun initData() {}
    open fun init() {}
    open fun onCreate() {}
    open fun onShow() {}
    open fun startCheck() {}

    // ad hooks, run on every resume
    open fun loadAd() {}
    open fun loadState() {}
    open fun showAd() {}
    open fun sendResult() {}
    open fun showNativeAd() {}
    open fun onPageResume() {}
    open fun onLeave() {}

    /** Runs when the page comes back to the front. */
    open fun onRefresh() {}

    /** Composes the page's content again, so it reads its data anew. */
    open fun refresh() {
        setContent { Content() }
    }

    /** The system back key and the title bars' back icon. */
    open fun onBack() {
        finish()
    }

    /** Opens the home page in place of this one. */
    fun backToHome() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /** This page as a context. */
    fun getContext(): Context = this
}
