/*
 * Provides a Gson instance by passing a GsonBuilder and an MrzSerializer to the module's makeGson
 * method. Each of the two comes from its own provider, and create only stores the module and the
 * providers.
 */
package com.renbelia.mobile.android.documentcapture.id.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renbelia.mobile.android.documentcapture.id.data.remote.MrzSerializer;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
public final class IdDocumentCaptureApiServiceModule_MakeGsonFactory implements Factory {
  private final IdDocumentCaptureApiServiceModule module;

  private final Provider builderProvider;

  private final Provider serializerProvider;

  public IdDocumentCaptureApiServiceModule_MakeGsonFactory(IdDocumentCaptureApiServiceModule module, Provider builderProvider, Provider serializerProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public Gson get() {
    // makeGson runs on each call, with the builder and the serializer read fresh from their
    // providers.
    return makeGson(module, (GsonBuilder) builderProvider.get(), (MrzSerializer) serializerProvider.get());
  }

  public static IdDocumentCaptureApiServiceModule_MakeGsonFactory create(IdDocumentCaptureApiServiceModule module, Provider builderProvider, Provider serializerProvider) {
    return new IdDocumentCaptureApiServiceModule_MakeGsonFactory(module, builderProvider, serializerProvider);
  }

  /**
   * Usable directly when the module, builder and serializer are already available.
   */
  public static Gson makeGson(IdDocumentCaptureApiServiceModule instance, GsonBuilder builder, MrzSerializer serializer) {
    // Rejects a null Gson from the module method with NullPointerException.
    return (Gson) Preconditions.checkNotNullFromProvides(instance.makeGson(builder, serializer));
  }
}
