/*
 * Inflates every layout in the DataBinderMapperImpl lookup. For each one it checks that every View
 * field of the binding is filled and that running the bindings with no variables set does not
 * throw, then reports all failures in one assertion.
 */
package com.renriria.dubbing;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the binding mapper binds into its class. */
@RunWith(TestSupport.Runner.class)
public class BindingLayoutTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithItsViews() {
        // The app theme is applied so that layouts using theme attributes can inflate.
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        List<String> faults = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            String name = ctx.getResources().getResourceEntryName(layouts.keyAt(i));
            try {
                // A parent is passed for layout params, with attachToRoot false so the view stays
                // unattached.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), new FrameLayout(ctx), false);
                // Walks from the binding's own class up to ViewDataBinding, since view fields can
                // be declared on the abstract binding class as well as on the class that extends
                // it.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        f.setAccessible(true);
                        if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers()) && f.get(binding) == null) {
                            faults.add(name + " " + c.getSimpleName() + "." + f.getName());
                        }
                    }
                }
                binding.executePendingBindings();
            } catch (Throwable e) {
                // Throwable is caught so a failing layout is recorded and the loop goes on to the
                // rest.
                faults.add(name + " " + e);
            }
        }
        // Comparing with an empty list makes the failure message show every fault at once.
        assertEquals(new ArrayList<String>(), faults);
    }
}
