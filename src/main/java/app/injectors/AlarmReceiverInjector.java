/*
 * Writes the given StoryRepository directly into an AlarmReceiver's repository field, and the
 * class holds only this static helper.
 */
package app.injectors;

import in.priveFen.notification.AlarmReceiver;
import storage.StoryRepository;

/**
 * Sets AlarmReceiver's injected fields.
 */
public final class AlarmReceiverInjector {

    private AlarmReceiverInjector() {
    }

    public static void injectStoryRepository(AlarmReceiver instance, StoryRepository repository) {
        instance.repository = repository;
    }
}
