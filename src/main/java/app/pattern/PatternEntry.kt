package app.pattern

/** One entered pattern, as the pattern list keeps it. */
data class PatternEntry(val pattern: String)
