package app.holder;

/**
 * An application, activity or fragment that holds its component.
 */
public interface ComponentHolder {
    Object generatedComponent();
}
