package com.pelvaren.architecture.base.mvvm.repository;

/**
 * Base of the data sources handed to a view model. The app's requests go through static API
 * repositories, so this base holds no state of its own.
 */
public class BaseRepository {
}
