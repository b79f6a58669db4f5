/*
 * Fetches the Crashlytics component, hands widget content to the receiver found in the coroutine
 * context, and updates every placed instance of a widget.
 */
package app.ads.base

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.coroutineContext
import widget.AppWidget

fun getCrashlyticsComponent(): FirebaseCrashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
/**
 * Fails with IllegalStateException when the coroutine context has no element under that key.
 */
suspend fun provideContent(content: k0.g_2): Nothing = (coroutineContext.get(m2.z_2.q) ?: error("provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance")).d(content)

suspend fun dispatchReceivers(widget: AppWidget, context: Context) = GlanceAppWidgetManager(context).getGlanceIds(widget.javaClass).forEach { widget.update(context, it) }
