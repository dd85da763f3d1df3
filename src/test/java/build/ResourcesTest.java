/*
 * Checks under Robolectric that resources and assets the code names resolve in the built app: the
 * native ad layout with its views, the default logo mipmap and a Lottie animation asset.
 */
package build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieComposition;
import com.secureline.vpnprivacy2023.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build links the resources the code names and ships the assets it opens. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nativeAdLayoutInflatesWithTheViewsTheBinderLooksUp() {
        // The layout is inflated with no parent, and each listed id must resolve inside the
        // inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.big_at_native, null);
        for (int id : new int[] {R.id.media_container, R.id.icon_area, R.id.tv_title, R.id.tv_content, R.id.btn}) {
            assertNotNull(view.findViewById(id));
        }
    }

    @Test
    public void mipmapAndLottieAssetLoad() {
        Drawable logo = context.getDrawable(R.mipmap.default_logo);
        // A positive intrinsic width shows that the image was decoded, not left as an empty
        // drawable.
        assertTrue(logo.getIntrinsicWidth() > 0);
        LottieResult<LottieComposition> result = LottieCompositionFactory.fromAssetSync(context, "连接中.json");
        // fromAssetSync parses on this thread. The parse exception becomes the failure message,
        // and the composition must have exactly one layer.
        assertNotNull(String.valueOf(result.getException()), result.getValue());
        assertEquals(1, result.getValue().getLayers().size());
    }
}
