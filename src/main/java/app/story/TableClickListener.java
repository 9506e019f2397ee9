package app.story;

/**
 * Callback fired with the category tile that was tapped.
 */
public interface TableClickListener {
    void onTableClick(TableItem item);
}
