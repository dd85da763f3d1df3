// Stand-in for Firebase Cloud Messaging, with the internals the app's inlined getToken and
// subscribeToTopic calls use: the init executor and the topics-subscriber task. It makes no
// network calls: the token is made here once per app and topics are kept in memory.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tasks.PendingTask;

public class FirebaseMessaging {
    private static final Map<FirebaseApp, FirebaseMessaging> instances = new HashMap<>();

    public final Executor initExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });
    public final PendingTask topicsSubscriberTask;
    private String token;

    private FirebaseMessaging() {
        topicsSubscriberTask = PendingTask.forResult(new TopicsSubscriber());
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        FirebaseMessaging messaging = instances.get(app);
        if (messaging == null) {
            messaging = new FirebaseMessaging();
            instances.put(app, messaging);
        }
        return messaging;
    }

    public synchronized String blockingGetToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
