// Stand-in for Firebase Messaging's topics subscriber: keeps the subscribed topics in memory.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

import tasks.PendingTask;

public class TopicsSubscriber {
    private final Set<String> topics = new LinkedHashSet<>();

    public PendingTask subscribeToTopic(String topic) {
        PendingTask task = new PendingTask();
        // Unlike Firebase, a leading /topics/ is not stripped before this check.
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            task.setException(new IllegalArgumentException("Invalid topic name: " + topic));
            return task;
        }
        synchronized (topics) {
            topics.add(topic);
        }
        task.setResult(null);
        return task;
    }
}
