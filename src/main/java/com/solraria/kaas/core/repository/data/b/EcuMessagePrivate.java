/*
 * Implements getEcuMessageVersion over the setId cache alone. Create, list, update and revoke
 * throw UnsupportedOperationException. Lookup by key id, streaming the stored list, storing a list
 * and the no-argument EcuCommandPrivate() are passed to the cache. Callers that need the throwing
 * operations must use another implementation.
 */
package com.solraria.kaas.core.repository.data.b;

import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;

import java.util.List;

import xq.a0_2;
import xq.i_2;

final class EcuMessagePrivate implements getEcuMessageVersion {
  private final com.solraria.kaas.core.repository.cache.setId cache;

  EcuMessagePrivate(final com.solraria.kaas.core.repository.cache.setId cache) {
    this.cache = cache;
  }

  @Override
  public a0_2<com.solraria.kaas.core.repository.entity.setEncodedCommand> setEncodedCommand(final CreateVirtualKeyJsonRequest request) {
    // The throw happens when this method is called, before any a0_2 exists, so it reaches the
    // caller directly and does not arrive as a stream error.
    throw new UnsupportedOperationException("Operation is not available!!!");
  }

  @Override
  public a0_2<List<com.solraria.kaas.core.repository.entity.setEncodedCommand>> setSharedDeviceId() {
    throw new UnsupportedOperationException("Operation is not available!!!");
  }

  @Override
  public a0_2<com.solraria.kaas.core.repository.entity.setEncodedCommand> getSharedDeviceId(final UpdateVirtualKeyJsonRequest request) {
    throw new UnsupportedOperationException("Operation is not available!!!");
  }

  @Override
  public a0_2<RevokeVirtualKeyJsonResponse> getEncodedCommand(final RevokeVirtualKeyJsonRequest request) {
    throw new UnsupportedOperationException("Operation is not available!!!");
  }

  @Override
  public a0_2<com.solraria.kaas.core.repository.entity.setEncodedCommand> EcuCommandPrivate(final String keyId, final boolean refresh) {
    // keyId and refresh go to the cache unchanged; how refresh is used is up to the cache.
    return cache.setSharedDeviceId(keyId, refresh);
  }

  @Override
  public a0_2<List<com.solraria.kaas.core.repository.entity.setEncodedCommand>> getSharedDeviceId(final List<com.solraria.kaas.core.repository.entity.setEncodedCommand> commands) {
    // The cache write runs inside the lambda handed to a0_2.D, not while this method runs.
    return a0_2.D(() -> cacheAndReturn(commands));
  }

  @Override
  public void EcuCommandPrivate() {
    cache.setSharedDeviceId();
  }

  @Override
  public i_2<List<com.solraria.kaas.core.repository.entity.setEncodedCommand>> getSharedDeviceId() {
    // Returns the cache's i_2 stream as it is, not an a0_2.
    return cache.EcuCommandPrivate();
  }

  @Override
  public a0_2<List<com.solraria.kaas.core.repository.entity.setEncodedCommand>> getEncodedCommand(final String keyId) {
    return cache.getSharedDeviceId(keyId);
  }

  private List cacheAndReturn(final List commands) throws Exception {
    // The list is stored and then returned as the same instance, so subscribers receive exactly
    // what was written.
    cache.getSharedDeviceId(commands);
    return commands;
  }
}
