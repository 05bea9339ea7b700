package com.torlevio.admin.felvi;

import android.app.Application;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.DatabaseConfig;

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
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Persistence can only be enabled before first use. Once the repo is set this throws, so it
        // runs first in onCreate.
        synchronized (database) {
            if (database.repo != null) {
                throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
            }
            DatabaseConfig config = database.config;
            synchronized (config) {
                // A config already in use rejects changes and throws here.
                if (config.frozen) {
                    throw new DatabaseException("Modifications to DatabaseConfig objects must occur before they are in use");
                }
                config.persistenceEnabled = true;
            }
        }
    }

}
