/*
 * Keeps ECU command entities in the local cache until the server accepts them. New commands are
 * mapped to entities and stored, then the whole cached list is sent in one request. On acceptance
 * the sent entities are passed to cache.setSharedDeviceId. The two sync methods resend whatever
 * the cache holds. An ApiException on a batch switches to sending each cached command alone, in
 * order; a command that fails on its own is also passed to cache.setSharedDeviceId, and the run
 * continues with the next one.
 */
package com.solraria.kaas.core.repository.data.b;

import com.solraria.kaas.core.repository.exception.ApiException;
import com.solraria.kaas.core.repository.mapper.EcuCommandPrivateDataMapper;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.repository.net.request.EcuCommandJsonRequest;
import com.solraria.kaas.logging.Plop;

import java.util.Arrays;
import java.util.List;

import xq.a0_2;
import xq.e0_2;
import xq.w_2;

public final class EcuCommandPrivate implements setId {
  private final RestApi restApi;

  /**
   * The cache is read through setEncodedCommand, written through getEncodedCommand(array) and
   * handed accepted or failed commands through setSharedDeviceId.
   */
  private final com.solraria.kaas.core.repository.cache.getEncodedCommand cache;

  private final EcuCommandPrivateDataMapper mapper;

  public EcuCommandPrivate(RestApi restApi, com.solraria.kaas.core.repository.cache.getEncodedCommand cache,
      EcuCommandPrivateDataMapper mapper) {
    this.restApi = restApi;
    this.cache = cache;
    this.mapper = mapper;
  }

  @Override
  public a0_2<Boolean> EcuCommandPrivate(final List<com.solraria.kaas.core.EcuCommandPrivate> commands) {
    // Order matters here. Commands are mapped and stored first. The list that storeMessages reads
    // back from the cache is then sent, and every sent command is removed once the server accepts
    // the batch.
    return a0_2.F(commands)
            .G(mapper::transform)
            .x(this::storeMessages)
            .x(messages -> sendAndUpdate(commands, messages));
  }

  @Override
  public a0_2<List<com.solraria.kaas.core.repository.entity.getSharedDeviceId>> setEncodedCommand() {
    return cache.setEncodedCommand();
  }

  /**
   * The raw mapped list is copied into a typed array for the varargs write; an element of another
   * type would throw ArrayStoreException. The full cached list is returned, not just the new
   * commands. For example, storing 2 new commands while 3 unsent ones remain gives a batch of 5.
   */
  private e0_2 storeMessages(final List commands) throws Exception {
    final com.solraria.kaas.core.repository.entity.getSharedDeviceId[] array = (com.solraria.kaas.core.repository.entity.getSharedDeviceId[]) commands.toArray(new com.solraria.kaas.core.repository.entity.getSharedDeviceId[commands.size()]);
    cache.getEncodedCommand(array);
    return cache.setEncodedCommand();
  }

  @Override
  public void setSharedDeviceId() {
    cache.setEncodedCommand().x(this::syncCommands)
            .Q(
            done -> logSyncDone(),
            error -> logSyncError(error)
    );
  }

  @Override
  public a0_2<Boolean> getEncodedCommand() {
    // Same chain as setSharedDeviceId(), but it is returned to the caller instead of being
    // consumed here.
    return cache.setEncodedCommand().x(this::syncCommands);
  }

  private e0_2 syncCommands(final List<com.solraria.kaas.core.repository.entity.getSharedDeviceId> ecuCommands) throws Exception {
    // An empty cache yields false without any request, so false here means there was nothing to
    // send, not that sending failed.
    if (ecuCommands.isEmpty()) {
      return a0_2.F(false);
    }
    // The whole list goes out as one request. A true response passes the same list to
    // deleteSentCommands, and any error goes to handleSyncError.
    return a0_2.F(ecuCommands)
            .G(EcuCommandPrivate::buildRequestAll)
            .x(restApi::sendEcuCommands)
            .s(response -> deleteSentCommands(ecuCommands, response))
            .L(this::handleSyncError);
  }

  private static EcuCommandJsonRequest buildRequestAll(
          final List<com.solraria.kaas.core.repository.entity.getSharedDeviceId> ecuCommands) {
    return new EcuCommandJsonRequest.Builder(ecuCommands).build();
  }

  private e0_2 sendAndUpdate(final List<com.solraria.kaas.core.EcuCommandPrivate> oldMessages,
                             final List<com.solraria.kaas.core.repository.entity.getSharedDeviceId> newMessages) throws Exception {
    // Only newMessages, the list read back from the cache, is sent and handed on after acceptance;
    // oldMessages is not read here.
    if (newMessages.isEmpty()) {
      return a0_2.F(false);
    }

    return a0_2.F(newMessages)
            .G(EcuCommandPrivate::buildRequest)
            .x(restApi::sendEcuCommands)
            .s(response -> deleteSentCommands(newMessages, response))
            .L(this::handleSyncError);
  }

  private static EcuCommandJsonRequest buildRequest(
          final List<com.solraria.kaas.core.repository.entity.getSharedDeviceId> ecuCommands) {
    return new EcuCommandJsonRequest.Builder(ecuCommands).build();
  }

  private void deleteSentCommands(final List<com.solraria.kaas.core.repository.entity.getSharedDeviceId> commands,
                                  final boolean success) throws Exception {
    // A false response leaves the cache as it is, so those commands are sent again on the next
    // sync.
    if (success) {
      final com.solraria.kaas.core.repository.entity.getSharedDeviceId[] array =
              commands.toArray(new com.solraria.kaas.core.repository.entity.getSharedDeviceId[commands.size()]);
      cache.setSharedDeviceId(array);
    }
  }

  private void replaceCommands(final List<com.solraria.kaas.core.EcuCommandPrivate> oldCommands,
                               final Boolean success) throws Exception {
    if (!Boolean.TRUE.equals(success)) {
      return;
    }

    final List mappedCommands =
            mapper.transform(oldCommands);

    final com.solraria.kaas.core.repository.entity.getSharedDeviceId[] array =
            (com.solraria.kaas.core.repository.entity.getSharedDeviceId[]) mappedCommands.toArray(new com.solraria.kaas.core.repository.entity.getSharedDeviceId[mappedCommands.size()]);

    cache.setSharedDeviceId(array);
  }

  private e0_2 handleSyncError(final Throwable throwable) throws Exception {
    // Only ApiException starts the per-command fallback. Any other error is returned as a failed
    // a0_2, and since deleteSentCommands was not reached the commands stay in the cache.
    if (throwable instanceof ApiException) {
      Plop.w("Some ECU command messages are wrong, cleaning them...");

      // The cache is read again rather than reusing the failed list. The list is flattened and
      // each command is sent in order through concatMap. The results are collected, clearCommands
      // runs, and the outcome is mapped to TRUE. For example, with 3 cached commands where the
      // second is rejected, the second goes to cache.setSharedDeviceId, the other two are still
      // sent, and the result is true.
      return cache.setEncodedCommand()
              .s(EcuCommandPrivate::logCommandCount)
              .C(EcuCommandPrivate::asIterable)
              .concatMap(this::sendSingleCommand)
              .toList()
              .s(this::clearCommands)
              .G(EcuCommandPrivate::succeeded);
    } else {
      return a0_2.u(throwable);
    }
  }

  private static Iterable<com.solraria.kaas.core.repository.entity.getSharedDeviceId> asIterable(
          final List<com.solraria.kaas.core.repository.entity.getSharedDeviceId> ecuCommands) {
    return ecuCommands;
  }

  private static void logCommandCount(final List<com.solraria.kaas.core.repository.entity.getSharedDeviceId> ecuCommands) {
    Plop.v("Got %d ECU commands to send", ecuCommands.size());
  }

  private w_2 sendSingleCommand(final com.solraria.kaas.core.repository.entity.getSharedDeviceId command) {

    // A one-element list, so the request is built by the same builder as the batch.
    final List<com.solraria.kaas.core.repository.entity.getSharedDeviceId> singleCommandList = Arrays.asList(command);
    final EcuCommandJsonRequest request =
            new EcuCommandJsonRequest.Builder(singleCommandList).build();

    // onErrorResumeNext turns a failure into a continuing value, so one rejected command does not
    // stop concatMap from sending the rest.
    return restApi.sendEcuCommands(request)
            .Z()
            .onErrorResumeNext( err -> onSingleCommandError(command, err));
  }

  private w_2 onSingleCommandError(
          final com.solraria.kaas.core.repository.entity.getSharedDeviceId command,
          final Throwable error) throws Exception {

    Plop.w("Got Error for current ECU command: %s", error.getLocalizedMessage());
    // The failed command is passed to cache.setSharedDeviceId, the same call used for accepted
    // batches.
    cache.setSharedDeviceId(command);

    // We always continue with the other messages
    return a0_2.F(true).Z();
  }

  private void clearCommands(final List successes) throws Exception {
    // The collected results are not used; the only action is the no-argument
    // cache.getEncodedCommand().
    cache.getEncodedCommand();
  }

  private static Boolean succeeded(Object obj) throws Exception {
    // Always TRUE, whatever the input, so a completed fallback always reports success.
    return Boolean.TRUE;
  }

  private static void logSyncDone() {
    Plop.e("EcuCommandSynchronization Done. All EcuCommand from teh local database has been synchup with KeyCore server." );
  }

  private static void logSyncError(final Throwable throwable) {
    Plop.e(throwable, "Error while Synchronizing EcuCommand. SyncUpEcuCommand Failed." );
  }
}
