package com.wellazo.mybase.base;

import android.app.Application;

/**
 * Base application of the base module; the app's MyApplication extends it.
 */
public class BaseApplication extends Application {
}
