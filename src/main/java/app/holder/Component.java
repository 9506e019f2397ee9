package app.holder;

/**
 * Marks a hand-wired component.
 */
public interface Component {
}
