/*
 * Assigns a StoryRepository directly to the repository field of a MyFirebaseMessagingService, and
 * no instance of this holder can be created.
 */
package app.injectors;

import in.priveFen.notification.MyFirebaseMessagingService;
import storage.StoryRepository;

/**
 * Sets MyFirebaseMessagingService's injected fields.
 */
public final class MessagingServiceInjector {

    private MessagingServiceInjector() {
    }

    public static void injectStoryRepository(MyFirebaseMessagingService instance, StoryRepository repository) {
        instance.repository = repository;
    }
}
