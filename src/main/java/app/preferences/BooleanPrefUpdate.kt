/*
 * Sets one boolean field on a preference builder, picked by type, and returns that same builder.
 */
package app.preferences

class BooleanPrefUpdate : (UserPreferencesBuilder) -> UserPreferencesBuilder {
    val type: Int
    val boolean: Boolean

    constructor(boolean: Boolean) {
        this.type = 1
        this.boolean = boolean
    }

    constructor(type: Int) {
        this.type = type
        this.boolean = false
    }

    override fun invoke(preference: UserPreferencesBuilder): UserPreferencesBuilder {
        // Type 0 and unknown types store !boolean; through the Int constructor boolean is false,
        // so those types set true.
        when (type) {
            0 -> {
                preference.setHideRating(!boolean)
            }
            1 -> {
                preference.setIsAppLocked(boolean)
            }
            else -> {
                preference.setHideAddTutorial(!boolean)
            }
        }
        return preference
    }
}
