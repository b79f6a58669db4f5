/*
 * Finds each literal, case-insensitive occurrence of text inside query; empty or blank text gives
 * no matches.
 */
package app.mail

import java.util.Locale

object StringMatcher {
    /**
     * For example, text "ab" with query "xABab" gives matches at indices 1 and 3.
     */
    fun createMatcher(text: String, query: String): Sequence<MatchResult> {
        if (text.isEmpty() || text.isBlank()) {
            return emptySequence()
        }

        // Case-insensitive matching: both sides are lowercased.
        return Regex(Regex.escape(text.lowercase(Locale.ROOT))).findAll(
            query.lowercase(Locale.ROOT)
        )
    }
}
