// Stand-in for Google Mobile Ads' AdRequest: the request the loaders receive; requestParcel holds
// its extras.
package adload;

import android.os.Bundle;

import adrequest.RequestBuilder;

public final class LoadRequest {
    public final Bundle requestParcel;

    public LoadRequest(RequestBuilder builder) {
        this.requestParcel = new Bundle(builder.extras);
    }
}
