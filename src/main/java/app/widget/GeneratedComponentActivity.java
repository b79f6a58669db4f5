package app.widget;

import app.ads.base.ViewModelFactories;

import a5.j0_2;

import app.ui.compose.ContextCallback;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.f0_2;

import com.lanvavia.notes.ui.widget.WidgetProviderActivity;

public abstract class GeneratedComponentActivity extends j.f_2 implements w9.b_2 {
    public volatile t9.b_2 componentManagerCache;
    public final Object componentLock;
    public boolean injected;
    public j0_2 contextHolder;

    public GeneratedComponentActivity() {
        WidgetProviderActivity activity;
        ((R2.f_2) E.D).f("androidx:appcompat", new R2.a(activity = (WidgetProviderActivity) this));
        final int i = 2;
        m(new ContextCallback(activity, i));
        this.componentLock = new Object();
        this.injected = false;
        final int i2 = 3;
        m(new ContextCallback(activity, i2));
    }

    /**
     * Double-checked locking. The field is volatile, so the unlocked read sees a fully built
     * manager, and only one t9.b_2 is ever created per activity.
     */
    public final t9.b_2 componentManager() {
        t9.b_2 manager;
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new t9.b_2((Activity) this);
                }
                manager = this.componentManagerCache;
            }
            return manager;
        }
        return this.componentManagerCache;
    }

    @Override
    public final Object a() {
        return componentManager().a();
    }

    @Override
    public final f0_2 e() {
        return ViewModelFactories.activityFactory(this, super.e());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set only when the application implements w9.b_2. Otherwise contextHolder
        // stays null and onDestroy has nothing to clear.
        if (getApplication() instanceof w9.b_2) {
            j0_2 holder = componentManager().c();
            this.contextHolder = holder;
            C2.b_2 extras = (C2.b_2) holder.C;
            // Existing extras are kept. f() fills them only when none were set.
            if (extras == null) {
                holder.C = f();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        j0_2 holder = this.contextHolder;
        if (holder != null) {
            // Drops the extras reference so the holder no longer points at this destroyed
            // activity's data.
            holder.C = null;
        }
    }
}
