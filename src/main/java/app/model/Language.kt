/*
 * Pairs a language name with its code string.
 */
package app.model

data class Language(
    val name: String,
    val code: String
)
