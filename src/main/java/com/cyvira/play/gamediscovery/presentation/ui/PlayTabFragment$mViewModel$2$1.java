/*
 * Keeps one PlayTabViewModelFactory per instance and hands every create call to it, so the
 * accepted classes, and any failure for an unknown class, are exactly that factory's.
 */
package com.cyvira.play.gamediscovery.presentation.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The Play tab's view model factory as handed out by FullScreenViewModelFactoryProvider (variant
 * 14); it builds the same PlayTabViewModel as PlayTabViewModelFactory.
 */
public final class PlayTabFragment$mViewModel$2$1 implements ViewModelProvider.Factory {
    private final PlayTabViewModelFactory delegate = new PlayTabViewModelFactory();

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return delegate.create(modelClass);
    }
}
