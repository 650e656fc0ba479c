package com.velmeren.shared.app.views;

import com.velmeren.shared.app.model.VelmerenModel;

/**
 * Callbacks for loading version information as an VelmerenModel, or for its failure.
 */
public interface MainView {
    void onVersionLoadSuccess(VelmerenModel result);

    void onVersionLoadFailed(Exception exception);
}
