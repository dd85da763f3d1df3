package widget

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.secureline.vpnprivacy2023.R
import java.util.Locale

/**
 * The flag of a country: the drawable named by the lower-cased country code, or the app logo
 * when there is none.
 */
@Composable
fun CountryFlag(country: String, modifier: Modifier) {
    val context = LocalContext.current
    var id = context.resources.getIdentifier(country.lowercase(Locale.ROOT), "mipmap", context.packageName)
    if (id == 0) {
        id = R.mipmap.default_logo
    }
    Image(painter = painterResource(id), contentDescription = country, modifier = modifier, contentScale = ContentScale.Crop)
}
