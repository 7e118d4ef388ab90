package com.renbelia.mobile.android.documentcapture.id.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renbelia.mobile.android.documentcapture.id.data.remote.MrzSerializer;

import os.c_2;

import rq.e_2;
import rq.i_2;

/**
 * Supplies a Gson that the module builds from a GsonBuilder and the MRZ serializer.
 */
public final class IdDocumentCaptureApiServiceModule_MakeGsonFactory implements e_2 {
  private final IdDocumentCaptureApiServiceModule module;

  private final c_2 builderProvider;

  private final c_2 serializerProvider;

  public IdDocumentCaptureApiServiceModule_MakeGsonFactory(IdDocumentCaptureApiServiceModule module, c_2 builderProvider, c_2 serializerProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public Gson get() {
    // Each get() pulls a builder and a serializer and builds a new Gson. Neither cast is deferred,
    // so a wrong provider fails here.
    return makeGson(module, (GsonBuilder) builderProvider.get(), (MrzSerializer) serializerProvider.get());
  }

  public static IdDocumentCaptureApiServiceModule_MakeGsonFactory create(IdDocumentCaptureApiServiceModule module, c_2 builderProvider, c_2 serializerProvider) {
    return new IdDocumentCaptureApiServiceModule_MakeGsonFactory(module, builderProvider, serializerProvider);
  }

  public static Gson makeGson(IdDocumentCaptureApiServiceModule instance, GsonBuilder builder, MrzSerializer serializer) {
    return (Gson) i_2.d(instance.makeGson(builder, serializer));
  }
}
