package report;

import com.adjust.sdk.AdjustEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills an ad-stage event with the ad unit, the place and the ad network; a null value is left
 * out. The trailing int of the constructor is not read.
 */
public final class ReportParams extends Lambda implements Function1 {
    public final String adKey;
    public final String place;
    public final String adFormat;

    public ReportParams(String adKey, String place, String adFormat, int mask) {
        super(1);
        this.adKey = adKey;
        this.place = place;
        this.adFormat = adFormat;
    }

    @Override
    public final Object invoke(Object obj) {
        AdjustEvent event = (AdjustEvent) obj;
        if (adKey != null) {
            event.addCallbackParameter("adKey", adKey);
        }
        if (place != null) {
            event.addCallbackParameter("place", place);
        }
        if (adFormat != null) {
            event.addCallbackParameter("adFormat", adFormat);
        }
        return Unit.INSTANCE;
    }
}
