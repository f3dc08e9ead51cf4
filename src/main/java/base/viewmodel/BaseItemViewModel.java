/*
 * Generic base that gives each list item direct access to the view model of the screen that owns
 * it.
 */
package base.viewmodel;

/**
 * Base of the list item view models: keeps the view model of the screen the list is on.
 */
public class BaseItemViewModel<VM> {

    public VM viewModel;

    public BaseItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
