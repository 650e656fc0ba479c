/*
 * Declares the app's Dagger module by inheriting every provider of GeneralApplicationModule
 * unchanged.
 */
package com.velmeren.shared.app.di.modules

import com.velmeren.shared.app.VelmerenApplication

import dagger.Module

@Module
class ApplicationModule(application: VelmerenApplication) :
        GeneralApplicationModule(application) {

}
