/*
 * Reflection helpers. createProxy builds a dynamic proxy for one interface. wrapAsHandler returns
 * a handler that forwards each proxied call to a target object, looking up a method with the same
 * name and parameters on a class of the same name loaded through the target's class loader, so the
 * interface and the target may come from different loaders. containsFeature checks a feature name,
 * and on eng or userdebug builds it also accepts the name with a ":dev" suffix.
 */
package util.reflect;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public abstract class ReflectUtils {

    /**
     * A null handler gives null instead of a proxy. The proxy is defined in ReflectUtils's class
     * loader, so interfaceClass must be visible from that loader.
     */
    public static Object createProxy(Class interfaceClass, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return interfaceClass.cast(Proxy.newProxyInstance(ReflectUtils.class.getClassLoader(),
                new Class[]{interfaceClass}, handler));
    }

    /**
     * For feature "x", the entry "x" matches on any build, and the entry "x:dev" matches only on
     * eng or userdebug builds.
     */
    public static boolean containsFeature(Collection devFeatures, String feature) {
        return devFeatures.contains(feature) || (isDebugBuild() && devFeatures.contains(feature + ":dev"));
    }

    public static InvocationHandler wrapAsHandler(Object object) {
        if (object == null) {
            return null;
        }
        return new DelegatingHandler(object);
    }

    private static class DelegatingHandler implements InvocationHandler {

        private final Object target;

        public DelegatingHandler(Object target) {
            this.target = target;
        }

        /**
         * The method is resolved again on every call, with no cache.
         */
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader targetLoader = target.getClass().getClassLoader();
            try {
                return resolveMethod(method, targetLoader).invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target method's own exception instead of the reflection wrapper.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // Any other reflective failure is wrapped unchecked, including a missing class, a
                // missing method or an access failure.
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }

    public static Method resolveMethod(Method frameworkMethod, ClassLoader targetLoader)
            throws ClassNotFoundException, NoSuchMethodException {
        // Loads the class with initialisation. getDeclaredMethod then finds only methods declared
        // directly on that class, not inherited ones.
        Class<?> methodClass = Class.forName(frameworkMethod.getDeclaringClass().getName(), true, targetLoader);
        Class<?>[] parameterTypes = frameworkMethod.getParameterTypes();
        return methodClass.getDeclaredMethod(frameworkMethod.getName(), parameterTypes);
    }

    private static boolean isDebugBuild() {
        String type = Build.TYPE;
        return "eng".equals(type) || "userdebug".equals(type);
    }

}
