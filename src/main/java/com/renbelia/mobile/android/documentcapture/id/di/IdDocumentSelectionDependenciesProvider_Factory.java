/*
 * Builds an IdDocumentSelectionDependenciesProvider from a DocumentSelectionMapper, a
 * DocumentEducationalMapper and a ThrowableToFailureMapper. Each dependency arrives as a Provider
 * that is resolved in get() and forwarded to newInstance. newInstance calls the constructor
 * directly, with no extra checks. The factory keeps no other state, so repeated get() calls each
 * build a new IdDocumentSelectionDependenciesProvider.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.renbelia.mobile.android.documentcapture.id.injection.IdDocumentSelectionDependenciesProvider;
import com.renbelia.mobile.android.documentcapture.id.injection.activity.ThrowableToFailureMapper;
import com.renbelia.mobile.android.documentcapture.id.mapping.DocumentEducationalMapper;
import com.renbelia.mobile.android.documentcapture.id.mapping.DocumentSelectionMapper;

public final class IdDocumentSelectionDependenciesProvider_Factory implements Factory<IdDocumentSelectionDependenciesProvider> {
  /**
   * Resolves the DocumentSelectionMapper, which is passed first to the constructor.
   */
  private final Provider<DocumentSelectionMapper> selectionRepositoryProvider;

  /**
   * Resolves the DocumentEducationalMapper, which is passed second.
   */
  private final Provider<DocumentEducationalMapper> selectionDataSourceProvider;

  /**
   * Resolves the ThrowableToFailureMapper, which is passed last.
   */
  private final Provider<ThrowableToFailureMapper> selectionTrackerProvider;

  public IdDocumentSelectionDependenciesProvider_Factory(
      Provider<DocumentSelectionMapper> selectionRepositoryProvider,
      Provider<DocumentEducationalMapper> selectionDataSourceProvider,
      Provider<ThrowableToFailureMapper> selectionTrackerProvider) {
    this.selectionRepositoryProvider = selectionRepositoryProvider;
    this.selectionDataSourceProvider = selectionDataSourceProvider;
    this.selectionTrackerProvider = selectionTrackerProvider;
  }

  @Override
  public IdDocumentSelectionDependenciesProvider get() {
    // The Providers are resolved left to right; an exception from one stops the later ones from
    // being called.
    return newInstance(selectionRepositoryProvider.get(), selectionDataSourceProvider.get(), selectionTrackerProvider.get());
  }

  public static IdDocumentSelectionDependenciesProvider_Factory create(
      Provider<DocumentSelectionMapper> selectionRepositoryProvider,
      Provider<DocumentEducationalMapper> selectionDataSourceProvider,
      Provider<ThrowableToFailureMapper> selectionTrackerProvider) {
    return new IdDocumentSelectionDependenciesProvider_Factory(selectionRepositoryProvider, selectionDataSourceProvider, selectionTrackerProvider);
  }

  /**
   * The positional order is selection mapper, educational mapper, failure mapper; because the
   * three types differ, a reordering would not compile.
   */
  public static IdDocumentSelectionDependenciesProvider newInstance(
      DocumentSelectionMapper selectionRepository, DocumentEducationalMapper selectionDataSource,
      ThrowableToFailureMapper selectionTracker) {
    return new IdDocumentSelectionDependenciesProvider(selectionRepository, selectionDataSource, selectionTracker);
  }
}
