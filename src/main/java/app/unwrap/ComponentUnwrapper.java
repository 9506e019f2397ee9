package app.unwrap;

import app.holder.Component;
import app.holder.ComponentHolder;

/**
 * Casts a component, or the component held by a ComponentHolder, to the given class.
 */
public abstract class ComponentUnwrapper {

    /**
     * Unwraps nested holders until it reaches a Component. Any other object throws
     * IllegalStateException, and a null throws NullPointerException.
     */
    public static Object unwrap(Object serviceOrProxy, Class adapterClass) {
        if (serviceOrProxy instanceof Component) {
            // Throws ClassCastException if the component is not an adapterClass instance.
            return adapterClass.cast(serviceOrProxy);
        }

        if (!(serviceOrProxy instanceof ComponentHolder)) {
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s",
                    serviceOrProxy.getClass(), Component.class, ComponentHolder.class));
        }

        // Look again at the component inside the holder
        return unwrap(((ComponentHolder) serviceOrProxy).generatedComponent(), adapterClass);
    }

}
