package app.di;

import in.priveFen.mvvm.utill.MyApplication;

/**
 * Represents a component that can inject an instance of {@link MyApplication}.
 */
public interface ApplicationInjector {
  /**
   * BaseApplication calls this at most once per instance, through injectIfNecessary.
   */
  void inject(MyApplication myApplication);
}
