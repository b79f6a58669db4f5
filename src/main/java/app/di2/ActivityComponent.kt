/*
 * Builds the per-activity component in two calls: the builder stores the activity, then build()
 * pairs it with the singleton container given to the builder when it was made.
 */
package app.di2

import android.app.Activity
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.internal.GeneratedComponent

/**
 * The per-activity component (what Hilt's ActivityComponentManager returns to an activity):
 * activities inject their fields from [singletonComponent].
 */
class ActivityComponent(
    val singletonComponent: ManualDependencyContainer,
    val activity: Activity,
) : dagger.hilt.android.components.ActivityComponent, GeneratedComponent {

    class Builder(private val singletonComponent: ManualDependencyContainer) : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            return this
        }

        /**
         * Calling build() before activity() throws IllegalStateException; each build() makes a new
         * component.
         */
        override fun build(): dagger.hilt.android.components.ActivityComponent =
            ActivityComponent(singletonComponent, checkNotNull(activity) { "Activity not set" })
    }
}
