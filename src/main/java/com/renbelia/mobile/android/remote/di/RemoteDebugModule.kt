/*
 * Declares an empty Dagger module that currently contributes no bindings.
 */
package com.renbelia.mobile.android.remote.di

import dagger.Module

@Module
internal object RemoteDebugModule
