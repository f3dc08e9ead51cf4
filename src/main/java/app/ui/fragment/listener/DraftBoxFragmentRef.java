/*
 * Binds a FragmentDraftBox to DraftAdapter as its DraftActionListener, keeping the fragment in a
 * final field.
 */
package app.ui.fragment.listener;

import com.renriria.dubbing.ui.fragment.FragmentDraftBox;

import app.dubbing.adapter.DraftAdapter;

public class DraftBoxFragmentRef implements DraftAdapter.DraftActionListener {
    public final FragmentDraftBox fragment;

    public DraftBoxFragmentRef(FragmentDraftBox fragment) {
        this.fragment = fragment;
    }
}
