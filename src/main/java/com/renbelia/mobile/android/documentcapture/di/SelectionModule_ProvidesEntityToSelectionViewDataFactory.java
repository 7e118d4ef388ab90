/*
 * Provides the Mapper that converts a DocumentResourceConfigEntity into DocumentSelectionViewData,
 * obtained from the SelectionModule passed to the constructor.
 */
package com.renbelia.mobile.android.documentcapture.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.documentcapture.view.selection.DocumentSelectionViewData;
import com.renbelia.mobile.android.yotidocs.common.Mapper;
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity;

public final class SelectionModule_ProvidesEntityToSelectionViewDataFactory implements Factory<Mapper<DocumentResourceConfigEntity, DocumentSelectionViewData>> {
  private final SelectionModule module;

  public SelectionModule_ProvidesEntityToSelectionViewDataFactory(SelectionModule module) {
    this.module = module;
  }

  public static SelectionModule_ProvidesEntityToSelectionViewDataFactory create(
      SelectionModule module) {
    return new SelectionModule_ProvidesEntityToSelectionViewDataFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
   * this mapper is never handed out as null.
   */
  public static Mapper<DocumentResourceConfigEntity, DocumentSelectionViewData> providesEntityToSelectionViewData(
      SelectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEntityToSelectionViewData());
  }

  @Override
  public Mapper<DocumentResourceConfigEntity, DocumentSelectionViewData> get() {
    // No result is stored. Two get calls mean two calls into the module, and whether they share an
    // instance depends on the module.
    return providesEntityToSelectionViewData(module);
  }
}
