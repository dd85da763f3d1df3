// Stand-in for Firebase Messaging's getToken runnable: fetches the token on the messaging executor
// and completes the source with it.
package jobs;

import com.google.firebase.messaging.FirebaseMessaging;

import completion.CompletionSource;

public final class TokenJob implements Runnable {
    private final FirebaseMessaging messaging;
    private final CompletionSource source;

    public TokenJob(FirebaseMessaging messaging, int id, CompletionSource source) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(messaging.blockingGetToken());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
