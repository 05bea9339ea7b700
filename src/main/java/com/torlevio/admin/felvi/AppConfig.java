package com.torlevio.admin.felvi;

import android.app.Application;

import c.d.b.i.c_2;
import c.d.b.i.f;
import c.d.b.i.o.h;

/**
 * Configuration of the Application
 */
public class AppConfig extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * Enable the usage of Realtime Database Offline Mode
         */
        f database = f.a();
        // Persistence can only be enabled before first use. Once c_4 is set this throws, so it
        // runs first in onCreate.
        synchronized (database) {
            if (database.c_4 != null) {
                throw new c_2("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
            }
            h config = database.b;
            synchronized (config) {
                // A config already in use rejects changes and throws here.
                if (config.i) {
                    throw new c_2("Modifications to DatabaseConfig objects must occur before they are in use");
                }
                config.g = true;
            }
        }
    }

}
