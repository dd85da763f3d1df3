// Stand-in for Firebase Messaging's subscribeToTopic continuation: subscribes once the topics
// subscriber is ready.
package topics;

import com.google.firebase.messaging.TopicsSubscriber;

import tasks.PendingTask;

public final class TopicAction implements PendingTask.SuccessStep {
    private final String topic;

    public TopicAction(String topic) {
        this.topic = topic;
    }

    @Override
    public PendingTask then(Object subscriber) {
        return ((TopicsSubscriber) subscriber).subscribeToTopic(topic);
    }
}
