/*
 * Launcher activity that, after the framework's own setup, passes itself to Zaltano.initZaltano.
 */
package com.ixbevia.store;

import android.app.Activity;
import android.os.Bundle;

import com.zaltano.textutils.Zaltano;

/**
 * The launcher Activity: starts the app only once Zaltano's checks pass.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the activity is already created when handed over.
        Zaltano.initZaltano(this);
    }
}
