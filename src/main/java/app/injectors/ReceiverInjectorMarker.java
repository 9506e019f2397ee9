/*
 * Declares injection for the alarm receiver and the boot receiver, with one method for each
 * receiver type.
 */
package app.injectors;

import in.priveFen.notification.AlarmReceiver;
import in.priveFen.notification.SampleBootReceiver;

/**
 * Injects the app's broadcast receivers.
 */
public interface ReceiverInjectorMarker {
    void injectAlarmReceiver(AlarmReceiver alarmReceiver);

    void injectBootReceiver(SampleBootReceiver sampleBootReceiver);
}
