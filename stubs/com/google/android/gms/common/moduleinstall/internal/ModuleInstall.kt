// Stand-in for Play services' module install internals (play-services-base, not served): the
// client that asks Play services whether optional modules are available, its request and answer.
package com.google.android.gms.common.moduleinstall.internal

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource

/** The features whose modules are asked for, sorted and without repeats (see FEATURE_COMPARATOR). */
class ApiFeatureRequest(
    val features: List<Feature>,
    val isUrgent: Boolean,
    val featureRequestSessionId: String?,
    val callingPackage: String?,
) {
    companion object {
        /** Orders features by name, then by version. */
        @JvmField
        val FEATURE_COMPARATOR: Comparator<Feature> = compareBy<Feature> { it.name }.thenBy { it.version }
    }
}

/** Whether the requested modules are available (status 0 = already installed). */
class ModuleAvailabilityResponse(val availabilityStatus: Int, val areModulesAvailable: Boolean)

/** Features of the module install service. */
object ModuleInstallFeatures {
    @JvmField
    val AVAILABILITY = Feature("module_install_availability", 1)
}

/** The module install client (a GoogleApi on the module install service). */
class ModuleInstallClientImpl(
    context: Context,
    activity: Activity?,
    api: Api<Api.ApiOptions.NoOptions>,
    options: Api.ApiOptions.NoOptions,
    settings: Settings,
) : GoogleApi<Api.ApiOptions.NoOptions>(context, activity, api, options, settings) {
    companion object {
        @JvmField
        val API = Api<Api.ApiOptions.NoOptions>("ModuleInstall.API")
    }
}

/** The availability call: asks the service about [request]'s features. */
class AvailabilityCall(
    private val client: ModuleInstallClientImpl,
    private val request: ApiFeatureRequest,
) : RemoteCall<Any?, ModuleAvailabilityResponse> {
    override fun accept(client: Any?, source: TaskCompletionSource<ModuleAvailabilityResponse>) {
        source.setException(IllegalStateException("Module install service is not connected"))
    }
}
