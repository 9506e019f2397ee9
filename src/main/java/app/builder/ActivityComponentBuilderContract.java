package app.builder;

import android.app.Activity;

import app.di.BaseActivityComponent;

/**
 * Builds an activity's component; the activity must be set before build.
 */
public interface ActivityComponentBuilderContract {
    ActivityComponentBuilderContract setActivity(Activity activity);

    BaseActivityComponent build();
}
