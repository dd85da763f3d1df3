// Stand-in for the Facebook SDK's batch task: executes each request of the batch in the background.
package core;

import android.os.AsyncTask;

public final class BatchTask extends AsyncTask<Void, Void, Void> {
    private final RequestBatch batch;

    public BatchTask(RequestBatch batch) {
        this.batch = batch;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (Request request : batch.requests) {
            request.execute();
        }
        return null;
    }
}
