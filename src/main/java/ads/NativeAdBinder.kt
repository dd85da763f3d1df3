/*
 * Renders a loaded native ad into a NativeAdContainer when the binder is invoked as a function of
 * that container. Each call reports a show event, empties the container and runs the previous
 * destroy callback before installing one for this ad, then inflates the big or small layout
 * according to the container's isBig flag. Media, icon, headline, body and call-to-action come
 * from the ad's remote object, each remote read falling back to null or empty text on
 * RemoteException, and are registered with the NativeAdView before setNativeAd. The view is then
 * added bottom-aligned, a relayout is posted, and the ad state's show callback fires.
 */
package ads

import android.content.Context
import android.os.RemoteException
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.DestroyCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.NativeAdImpl
import com.secureline.vpnprivacy2023.R
import com.dorrora.svpn.bean.SourceAd
import com.google.android.gms.ads.internal.client.NativeAdMediaContent
import com.google.android.gms.ads.internal.util.client.ClientLogger
import widget.NativeAdContainer

class NativeAdBinder(
    val place: Place,
    val adUnit: String,
    val sourceAd: SourceAd,
    nativeAd: NativeAdImpl,
    val adState: AdState
) : (NativeAdContainer) -> Unit {

    /**
     * Kept under the NativeAd type; invoke casts it back to NativeAdImpl to reach the remote ad
     * and the icon.
     */
    val nativeAd: NativeAd = nativeAd

    override fun invoke(container: NativeAdContainer) {
        // Counts the display for this place, ad unit and source type before any view work begins.
        AdManager.sendShowEvent(place.name, adUnit, sourceAd.adv_type)
        container.removeAllViews()
        
        // 清理旧的销毁回调
        container.destroyCallback?.invoke()
        
        // 设置新的销毁回调
        val destroyCallback = DestroyCallback(1, nativeAd)
        container.destroyCallback = destroyCallback
        
        val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        
        // 填充布局
        val layoutId = if (container.isBig) {
            R.layout.big_at_native
        } else {
            R.layout.small_at_native
        }
        // Inflating with a null parent discards the layout's root params, which is why explicit
        // FrameLayout params are set before the view is added.
        val nativeAdView: NativeAdView = inflater.inflate(layoutId, null) as NativeAdView
        
        // 绑定 MediaView
        val mediaContainer: MediaView? = nativeAdView.findViewById(R.id.media_container)
        if (mediaContainer != null) {
            val adImpl = nativeAd as NativeAdImpl
            val mediaContent = try {
                if (adImpl.remoteAd.mainImage != null) NativeAdMediaContent(adImpl.remoteAd.mainImage) else null
            } catch (e: RemoteException) {
                ClientLogger.warn("", e)
                null
            }
            // 无论是否有 MediaContent，都要绑定一个对象（可能是 null）
            mediaContainer.setMediaContent(mediaContent)
            nativeAdView.setMediaView(mediaContainer)
        }

        // 绑定 Icon
        val iconArea: ImageView = nativeAdView.findViewById(R.id.icon_area)!!
        val adImpl = nativeAd as NativeAdImpl
        // An ad without an icon leaves the ImageView with a null drawable; the view is still
        // registered as the icon view.
        iconArea.setImageDrawable(adImpl.icon?.drawable)
        nativeAdView.setIconView(iconArea)

        // 绑定 Headline
        val tvTitle: TextView = nativeAdView.findViewById(R.id.tv_title)!!
        val headline = try {
            adImpl.remoteAd.headline
        } catch (e: RemoteException) {
            ClientLogger.warn("", e)
            null
        }
        // A null headline, whether missing from the ad or caused by a RemoteException, shows as
        // empty text; body and call-to-action below follow the same rule.
        tvTitle.text = headline ?: ""
        nativeAdView.setHeadlineView(tvTitle)

        // 绑定 Body
        val tvContent: TextView = nativeAdView.findViewById(R.id.tv_content)!!
        val body = try {
            adImpl.remoteAd.body
        } catch (e: RemoteException) {
            ClientLogger.warn("", e)
            null
        }
        tvContent.text = body ?: ""
        nativeAdView.setBodyView(tvContent)
        
        // 绑定 CallToAction
        val btn: TextView = nativeAdView.findViewById(R.id.btn)!!
        val callToAction = try {
            adImpl.remoteAd.callToAction
        } catch (e: RemoteException) {
            ClientLogger.warn("", e)
            null
        }
        btn.text = callToAction ?: ""
        nativeAdView.setCallToActionView(btn)

        // 执行绑定
        nativeAdView.setNativeAd(nativeAd)
        
        // 设置布局参数
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // 底部
        layoutParams.gravity = Gravity.BOTTOM
        nativeAdView.layoutParams = layoutParams
        
        // 添加到容器
        container.addView(nativeAdView)
        
        val holder = container.viewHolder
        if (holder != null) {
            val view = holder.view
            // Posted rather than called directly, so the holder's view handles it on a later
            // main-loop turn, after the ad view has been added.
            view.post(RequestLayoutRunnable(view, 1))
        }
        
        // 回调通知
        adState.onShowCallback?.invoke()
    }
}
