// Stand-in for Firebase Messaging: FirebaseMessaging, written from how this app calls it; no network.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The messaging singleton. Topic subscriptions are only remembered, so a run can read them back.
 */
public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Remembers the topic; safe from any thread. */
    public void subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
    }

    /** A snapshot of the subscribed topics, in subscription order. */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }
}
