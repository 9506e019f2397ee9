// Stand-in for Firebase Messaging: RemoteMessage, written from how this app calls it; no network.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A push message: its sender and its data map.
 */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    /** Builds a message from a sender and a data map (copied; null means empty). */
    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getFrom() {
        return from;
    }

    /** The message's data, never null. */
    public Map<String, String> getData() {
        return data;
    }
}
