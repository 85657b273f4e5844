/*
 * The home view model inherits only BaseViewModel's current-type LiveData.
 */
package com.example.module_home.viewModel;

import com.example.lib_base.viewModel.BaseViewModel;

public class HomeViewModel extends BaseViewModel {
}
