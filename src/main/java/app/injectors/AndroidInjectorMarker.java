package app.injectors;

import app.builder.ServiceComponentBuilderContract;

/**
 * The application component's builder of service components.
 */
public interface AndroidInjectorMarker {
    ServiceComponentBuilderContract serviceBuilder();
}
