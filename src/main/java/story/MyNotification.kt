package story

/**
 * What a push message (or the daily random story) shows: the texts, where a tap leads (a story
 * by tableName + storyId, or a webUrl) and the picture of the expanded notification (iconRes, a
 * bundled drawable, or largeImageUrl).
 */
class MyNotification {
    var title: String? = null
    var smallText: String? = null
    var descriptionText: String? = null
    var webUrl: String? = null
    var largeImageUrl: String? = null
    var tableName: String? = null
    var customTitleHindi: String? = null
    var customStoryHindi: String? = null
    var customTitleEnglish: String? = null
    var customStoryEnglish: String? = null
    var storyId: Int = 0
    var iconRes: Int = 0
}
