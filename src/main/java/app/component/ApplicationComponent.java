package app.component;

/**
 * Scope type of the hand-wired components (see app.di.DaggerAppComponent).
 */
public interface ApplicationComponent {
}
