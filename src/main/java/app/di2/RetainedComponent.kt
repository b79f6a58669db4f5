/*
 * Builds and holds the activity-retained component: its Builder takes an optional
 * SavedStateHandleHolder alongside the singleton container, and the built component hands out
 * activity-component builders over that same container while keeping a single retained lifecycle
 * for as long as it lives.
 */
package app.di2

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * Hilt's activity-retained component, by hand: kept across an activity's configuration changes
 * by Hilt's ActivityRetainedComponentManager; builds the per-activity ActivityComponent.
 */
class RetainedComponent(
    val singletonComponent: ManualDependencyContainer,
    val savedStateHandleHolder: SavedStateHandleHolder?,
) : ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Created once per component, so every caller of getActivityRetainedLifecycle gets this same
     * instance.
     */
    private val retainedLifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle

    /**
     * Each call makes a fresh builder; only the singleton container is passed on, not the holder
     * or the lifecycle.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityComponent.Builder(singletonComponent)

    class Builder(private val singletonComponent: ManualDependencyContainer) : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
            this.holder = holder
            return this
        }

        // Unlike ActivityComponent.Builder, build() does not require its setter to run first:
        // without a savedStateHandleHolder() call the component's holder is null.
        override fun build(): ActivityRetainedComponent = RetainedComponent(singletonComponent, holder)
    }
}
