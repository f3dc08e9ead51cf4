/*
 * Binds a FragmentFinished and a raw list to FinishedAdapter as its ActionListener, holding both
 * in final fields set once in the constructor.
 */
package app.ui.fragment.listener;

import com.renriria.dubbing.ui.fragment.FragmentFinished;

import app.dubbing.adapter.FinishedAdapter;

import java.util.List;

public class FinishedSelectCallback implements FinishedAdapter.ActionListener {
    public final FragmentFinished fragment;
    public final List items;

    public FinishedSelectCallback(FragmentFinished finished, List list) {
        this.fragment = finished;
        this.items = list;
    }
}
