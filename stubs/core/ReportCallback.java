// Stand-in for the Facebook SDK's report-upload callbacks: once the reports are accepted, kind 3
// deletes the one instrument report and kind 4 the error reports of its list.
package core;

import java.util.List;

import instruments.InstrumentReport;
import reports.ErrorReport;

public final class ReportCallback implements Request.Callback {
    private final int kind;
    private final Object data;

    public ReportCallback(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onCompleted(Object response) {
        if (kind == 3) {
            ((InstrumentReport) data).file.delete();
        } else if (kind == 4) {
            for (Object report : (List) data) {
                ((ErrorReport) report).file.delete();
            }
        }
    }
}
