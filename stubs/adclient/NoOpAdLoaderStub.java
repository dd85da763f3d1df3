// Stand-in for Google Mobile Ads' empty loader binder.
package adclient;

public final class NoOpAdLoaderStub {
}
