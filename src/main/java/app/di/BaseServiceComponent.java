/*
 * Memberless abstract type for service-level components; ServiceComponentImpl extends it.
 */
package app.di;

import app.component.ServiceComponent;
import app.holder.Component;
import app.injectors.ServiceInjectorMarker;

public abstract class BaseServiceComponent implements ServiceComponent, Component, ServiceInjectorMarker {

}
