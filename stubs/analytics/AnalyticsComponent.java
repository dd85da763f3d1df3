// Stand-in for an analytics SDK component that reaches the SDK core through its host.
package analytics;

public class AnalyticsComponent {
    public final Object host;

    public AnalyticsComponent(Object host) {
        this.host = host;
    }
}
