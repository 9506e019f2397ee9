package in.priveFen.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.injectors.ReceiverInjectorMarker;
import app.unwrap.ComponentUnwrapper;

/**
 * Entry-point base of AlarmReceiver (@AndroidEntryPoint): the application component injects it
 * when a broadcast arrives, before the subclass's onReceive body runs.
 */
public abstract class Hilt_AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ((ReceiverInjectorMarker) ComponentUnwrapper.unwrap(context.getApplicationContext(),
                ReceiverInjectorMarker.class)).injectAlarmReceiver((AlarmReceiver) this);
    }
}
