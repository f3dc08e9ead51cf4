/*
 * Shows the activity_test layout and looks up its CircularProgressView by the id test1.
 */
package com.renriria.dubbing.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.renriria.dubbing.R;
import com.renriria.dubbing.view.CircularProgressView;

public class TestActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        CircularProgressView progressView = findViewById(R.id.test1);
    }
}
