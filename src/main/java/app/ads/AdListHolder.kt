/*
 * Process-wide lists that load fills with placeholders once. The pages and the detail list share
 * the same AdItem objects, so filling one fills both.
 */
package app.ads

/**
 * Native-ad rows of the create-project library pages: each page puts its own placeholders between
 * its rows (at most three per list), and a loaded ad fills the placeholder in place.
 */
object AdListHolder {
    val trackAds = ArrayList<AdItem>()
    val folderAds = ArrayList<AdItem>()
    val fileAds = ArrayList<AdItem>()
    val albumAds = ArrayList<AdItem>()
    val artistAds = ArrayList<AdItem>()

    // Every placeholder, in page order; the detail list takes its ad rows from here.
    val items = ArrayList<AdItem>()

    // Creates the placeholders once; the pages read them by index, so each list holds three.
    fun load() {
        if (items.isNotEmpty()) return
        for (list in listOf(trackAds, folderAds, fileAds, albumAds, artistAds)) {
            repeat(3) { list.add(AdItem(null)) }
            // Example: items ends with 15 entries. trackAds holds indices 0 to 2, folderAds 3 to
            // 5, and artistAds 12 to 14.
            items.addAll(list)
        }
    }
}
