package app.builder;

import android.app.Service;

import app.di.BaseServiceComponent;

/**
 * Builds a service's component; the service must be set before build.
 */
public interface ServiceComponentBuilderContract {
    ServiceComponentBuilderContract setService(Service service);

    BaseServiceComponent build();
}
