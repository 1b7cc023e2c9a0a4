package com.bramerio.jiejplay.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * MineFragment's view model; the finished downloads it shows come from local storage.
 */
public final class MineViewModel extends ViewModel {
}
