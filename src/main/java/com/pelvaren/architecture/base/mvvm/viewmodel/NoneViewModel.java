package com.pelvaren.architecture.base.mvvm.viewmodel;

import com.pelvaren.architecture.base.mvvm.repository.BaseRepository;

/**
 * View model of a screen that has no state or requests of its own.
 */
public class NoneViewModel extends BaseViewModel<BaseRepository> {

    public NoneViewModel(BaseRepository repository) {
        super(repository);
    }
}
