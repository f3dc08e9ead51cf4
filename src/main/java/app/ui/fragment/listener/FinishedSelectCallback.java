package app.ui.fragment.listener;

import com.renriria.dubbing.ui.fragment.FragmentFinished;

import app.dubbing.adapter.FinishedAdapter;

import java.util.List;

public class FinishedSelectCallback implements FinishedAdapter.ActionListener {
    public final FragmentFinished finished;
    public final List list;

    public FinishedSelectCallback(FragmentFinished finished, List list) {
        this.finished = finished;
        this.list = list;
    }
}
