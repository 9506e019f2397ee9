/*
 * Two-value ordering enum; ASC comes before DESC in ordinal and values() order.
 */
package app.sort;

public enum SortOrder {

    ASC, DESC
}
