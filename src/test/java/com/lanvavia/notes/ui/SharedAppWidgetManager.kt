package com.lanvavia.notes.ui

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.appwidget.AppWidgetHostView
import android.widget.RemoteViews
import com.android.internal.appwidget.IAppWidgetService
import java.util.WeakHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * The system's app-widget service is one for the whole app; Robolectric keeps an AppWidgetManager, with its
 * own widgets and providers, per context (an activity's differs from the application's). Here every
 * AppWidgetManager of an application shares one set of widgets, installed providers and last views.
 */
@Implements(AppWidgetManager::class)
class SharedAppWidgetManager : ShadowAppWidgetManager() {
    private lateinit var context: Context
    private lateinit var state: MutableMap<String, Any>

    @Implementation
    override fun __constructor__(context: Context, service: IAppWidgetService?) {
        super.__constructor__(context, service)
        this.context = context.applicationContext ?: context
        state = shared.getOrPut(this.context) { HashMap() }
        for (name in listOf("widgetInfos", "installedProviders")) {
            val field = ShadowAppWidgetManager::class.java.getDeclaredField(name).apply { isAccessible = true }
            field.set(this, state.getOrPut(name) { field.get(this) })
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val lastViews get() = state.getOrPut("lastViews") { HashMap<Int, RemoteViews>() } as MutableMap<Int, RemoteViews>

    @Implementation
    override fun updateAppWidget(appWidgetId: Int, views: RemoteViews?) {
        super.updateAppWidget(appWidgetId, views)
        views?.let { lastViews[appWidgetId] = it }
    }

    /** The widget as a host shows it: its last views applied afresh (Robolectric's reapply keeps old list rows). */
    fun shown(appWidgetId: Int): View? = lastViews[appWidgetId]?.apply(context, AppWidgetHostView(context))

    private companion object {
        val shared = WeakHashMap<Context, MutableMap<String, Any>>()
    }
}
