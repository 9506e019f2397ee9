/*
 * Abstract command whose subclasses define how apply acts on a ContentItem; priority and groupId
 * are fixed at construction and publicly readable.
 */
package app.command;

import model.ContentItem;

public abstract class ItemCommand {

    public final int priority;
    public final int groupId;

    public ItemCommand(int priority, int groupId) {
        this.priority = priority;
        this.groupId = groupId;
    }

    public abstract void apply(ContentItem item);
}
