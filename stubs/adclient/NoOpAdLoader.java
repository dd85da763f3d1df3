// Stand-in for Google Mobile Ads' empty AdLoader used when building fails: loads nothing.
package adclient;

import adload.LoadRequest;
import adload.NativeAdLoader;

public final class NoOpAdLoader implements NativeAdLoader.Backend {
    public NoOpAdLoader(NoOpAdLoaderStub stub) {
    }

    @Override
    public void loadAd(LoadRequest request) {
    }
}
