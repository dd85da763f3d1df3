// Stand-in for Google Mobile Ads' AdRequest.Builder.
package adrequest;

import android.os.Bundle;

public final class RequestBuilder {
    public final Bundle extras = new Bundle();
}
