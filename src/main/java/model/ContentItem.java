package model;

/**
 * An item of content that an app.command.ItemCommand operates on.
 */
public class ContentItem {
}
