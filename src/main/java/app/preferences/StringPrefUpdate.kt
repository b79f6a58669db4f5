/*
 * Writes the string to the builder's pattern code for type 0, or to the user email for any other
 * type, and returns the same builder.
 */
package app.preferences

class StringPrefUpdate(val string: String, val type: Int) :
    (UserPreferencesBuilder) -> UserPreferencesBuilder {
    override fun invoke(preference: UserPreferencesBuilder): UserPreferencesBuilder {
        when (type) {
            0 -> {
                preference.setPatternCode(string)
            }
            else -> {
                preference.setUserEmail(string)
            }
        }
        return preference
    }
}
