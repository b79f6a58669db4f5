/*
 * Holds one mail's package name, subject and text as a value.
 */
package app.mail

data class MailData(
    val packageName: String,
    val subject: String,
    val text: String
)
