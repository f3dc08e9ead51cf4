/*
 * Item view model typed to FragmentLocalMusicViewModel whose protected constructor passes a null
 * parent to BaseItemViewModel.
 */
package app.dubbing.voice.task;

import com.renriria.dubbing.ui.viewModel.voice.FragmentLocalMusicViewModel;

import base.viewmodel.BaseItemViewModel;

public class LocalMusicBaseViewModel extends BaseItemViewModel<FragmentLocalMusicViewModel> {

    protected LocalMusicBaseViewModel() {
        super(null);
    }
}
