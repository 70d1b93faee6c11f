package app.nativead

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point through which NativeAdManager, built outside injection, reaches the singleton
 * component for its preferences (ViewSupplier kind 2).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface NativeAdEntryPoint
