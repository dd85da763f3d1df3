// Stand-in for the ads SDK's signal generator: the target and context its pings go to.
package signals;

public class SignalGenerator {
    public Object pingTarget;
    public Object pingContext;
}
