/*
 * Clears, each time a test's application starts, the static state that would otherwise still point
 * at an earlier test's application. Both the database singleton (through resetDatabase) and the
 * AndroidViewModelFactory field named _instance are set to null by reflection.
 */
package br.com.alrelin.marcatento;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

/**
 * The application of every test (robolectric.properties). Each test has an application of its
 * own and its own files, so the singletons that keep an earlier application are dropped.
 */
public class FreshTestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppTestSupport.resetDatabase();
        try {
            // AndroidViewModelFactory keeps the first application it was asked for.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
