/*
 * Application base that lazily builds the app component and injects the application into it at
 * most once, from onCreate and before the framework's onCreate continues. A SingletonProvider
 * wraps a supplier that builds the component from an AppModule bound to this application, and
 * generatedComponent hands out whatever that holder returns.
 */
package app.di;

import android.app.Application;

import app.holder.ApplicationContextHolder;
import app.holder.ComponentHolder;
import app.module.AppModule;
import app.provider.ProviderSupplier;
import app.provider.SingletonProvider;

import in.priveFen.mvvm.utill.MyApplication;

public abstract class BaseApplication extends Application
    implements ComponentHolder {
  private boolean injected = false;

  private final SingletonProvider componentHolder =
      new SingletonProvider(new ProviderSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .appModule(new AppModule(BaseApplication.this))
              .build();
        }
      });

  public final SingletonProvider getComponentHolder() {
    return componentHolder;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentHolder().generatedComponent();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set before inject is called, so an inject that throws is not retried on a later call.
      injected = true;
      ((ApplicationInjector) generatedComponent())
          .inject(((MyApplication) ApplicationContextHolder.getContext(this)));
    }
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
