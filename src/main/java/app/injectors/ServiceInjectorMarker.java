/*
 * Declares a single method that injects a MyFirebaseMessagingService instance.
 */
package app.injectors;

import in.priveFen.notification.MyFirebaseMessagingService;

/**
 * Injects the messaging service.
 */
public interface ServiceInjectorMarker {
    void injectService(MyFirebaseMessagingService firebaseMessagingService);
}
