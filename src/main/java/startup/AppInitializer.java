/*
 * Runs startup components found in a Bundle, creating each one after the components it depends on
 * and caching what each produces. discoverAndInitialize collects the classes and hands each to
 * initializeComponent. initializeComponent recurses through dependencies, uses a per-run set to
 * catch cycles, and stores results in initialized so each class is created once. One shared
 * instance is reached through getInstance.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.fragment.app.t_2;

import com.alvaria.classiclauncher2.R;

import tracing.TraceHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashSet<Class<?>> discoveredClasses;
    public final HashMap<Class<?>, Object> initialized;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        discoveredClasses = new HashSet<>();
        initialized = new HashMap<>();
    }

    /**
     * Uses double-checked locking. The volatile field lets the unlocked first read see a fully
     * built instance, and the locked second check stops two threads from both creating one. Later
     * calls ignore their context argument.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle bundle) {
        String startupMarker = appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet<Class<?>> initializing = new HashSet<>();
                for (String key : bundle.keySet()) {
                    // Only keys whose string value equals the startup marker count, and each such
                    // key is taken as a class name. A missing class ends discovery with a wrapped
                    // ClassNotFoundException.
                    if (startupMarker.equals(bundle.getString(key, null))) {
                        Class<?> component = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(component)) {
                            this.discoveredClasses.add(component);
                        }
                    }
                }
                Iterator<Class<?>> it = this.discoveredClasses.iterator();
                while (it.hasNext()) {
                    initializeComponent(it.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new t_2(e);
            }
        }
    }

    /**
     * Works depth-first. If A depends on B, A is marked in progress, B is created and cached, and
     * then A's create runs. If B in turn listed A, the nested call would find A still in progress
     * and throw; since that call runs inside B's catch block, the error surfaces wrapped in t_2.
     */
    public final Object initializeComponent(Class<?> component, HashSet<Class<?>> initializing) {
        boolean tracing = TraceHelper.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            }
            Object result;
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<?> dependency : (List<Class<?>>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    Object created = initializer.create(appContext);
                    // The in-progress mark must be cleared before caching. Otherwise the discovery
                    // loop, which calls this method without checking the cache, would report a
                    // false cycle for a class already created as a dependency.
                    initializing.remove(component);
                    initialized.put(component, created);
                    result = created;
                } catch (Throwable throwable) {
                    throw new t_2(throwable);
                }
            } else {
                result = initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
