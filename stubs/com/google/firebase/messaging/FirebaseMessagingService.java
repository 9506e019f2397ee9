// Stand-in for Firebase Messaging: FirebaseMessagingService, written from how this app calls it; no network.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that is handed push messages through {@link #onMessageReceived}.
 */
public abstract class FirebaseMessagingService extends Service {

    /** Not bindable. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each received message; does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
