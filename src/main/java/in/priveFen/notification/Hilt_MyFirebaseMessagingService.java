package in.priveFen.notification;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.injectors.AndroidInjectorMarker;
import app.unwrap.ComponentUnwrapper;

/**
 * Entry-point base of MyFirebaseMessagingService (@AndroidEntryPoint): a service component built
 * from the application component injects it when it is created.
 */
public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onCreate() {
        ((AndroidInjectorMarker) ComponentUnwrapper.unwrap(getApplicationContext(), AndroidInjectorMarker.class))
                .serviceBuilder()
                .setService(this)
                .build()
                .injectService((MyFirebaseMessagingService) this);
        super.onCreate();
    }
}
