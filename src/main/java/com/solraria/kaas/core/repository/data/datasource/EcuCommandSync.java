/*
 * Pushes ECU commands recorded on the device to the server, using EcuCommandCache as a
 * store-and-forward queue. synchronize saves the new commands and then sends everything stored in
 * one batch. startSync and syncAll send the stored batch without adding any commands. A batch the
 * server answers true for is deleted locally, while a false answer leaves it stored for the next
 * run. An ApiException switches to sending each stored command alone and then clearing the store;
 * any other error reaches the caller.
 */
package com.solraria.kaas.core.repository.data.datasource;

import com.solraria.kaas.core.EcuCommandPrivate;
import com.solraria.kaas.core.repository.cache.EcuCommandCache;
import com.solraria.kaas.core.repository.entity.EcuCommandEntity;
import com.solraria.kaas.core.repository.exception.ApiException;
import com.solraria.kaas.core.repository.mapper.EcuCommandPrivateDataMapper;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.repository.net.request.EcuCommandJsonRequest;
import com.solraria.kaas.logging.Plop;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.ObservableSource;

public final class EcuCommandSync implements EcuCommandSynchronizer
{
	private final RestApi restApi;
	private final EcuCommandCache localCache;
	private final EcuCommandPrivateDataMapper mapper;

	public EcuCommandSync(
			RestApi restApi, EcuCommandCache localCache, EcuCommandPrivateDataMapper mapper
	)
	{
		this.restApi = restApi;
		this.localCache = localCache;
		this.mapper = mapper;
	}

	@Override
	public final Single<Boolean> synchronize(List<EcuCommandPrivate> encodedCommandList)
	{
		// reconcile gets the whole reloaded store, so commands left from earlier runs ride along:
		// with 2 new and 3 older commands stored, the batch carries all 5.
		return Single.just(encodedCommandList).map(mapper::transform).flatMap(this::saveAndLoad).flatMap(
				entities -> reconcile(encodedCommandList, entities));
	}

	@Override
	public final Single<List<EcuCommandEntity>> loadLocal()
	{
		return localCache.getAll();
	}

	// Stores the given commands locally and reloads every stored command
	private SingleSource<List<EcuCommandEntity>> saveAndLoad(List<EcuCommandEntity> encodedCommandEntityList) {

		// insertAll runs only when the chain is subscribed, not when synchronize is called.
		localCache.insertAll(encodedCommandEntityList.toArray(new EcuCommandEntity[encodedCommandEntityList.size()]));

		return localCache.getAll();
	}

	private SingleSource<Boolean> reconcile(
			List<EcuCommandPrivate> encodedCommandList,
			List<EcuCommandEntity> storedEncodedCommandEntityList
	)
	{
		// An empty store yields false without any request, so false means either nothing was sent
		// or the server did not accept the batch.
		if (storedEncodedCommandEntityList.isEmpty())
		{
			return Single.just(false);
		}

		// One request carries every stored command, and all of them are removed once the server
		// accepts the batch.
		return Single.just(storedEncodedCommandEntityList)
				.map(EcuCommandSync::buildRequest)
				.flatMap(restApi::sendEcuCommands)
				.doOnSuccess(response -> deleteObsolete(storedEncodedCommandEntityList, response))
				.onErrorResumeNext(this::recoverFromError);
	}


	private static EcuCommandJsonRequest buildRequest(List<EcuCommandEntity> commandList)
	{
		return new EcuCommandJsonRequest.Builder(commandList).build();
	}

	// Sends all stored commands in one request and deletes them locally when the server accepted them
	private SingleSource<Boolean> sendLocalCommands(List<EcuCommandEntity> encodedCommandEntityList)
	{
		if (encodedCommandEntityList.isEmpty())
		{
			return Single.just(false);
		}

		return Single.just(encodedCommandEntityList)
				.map(EcuCommandSync::buildRequestBatch)
				.flatMap(restApi::sendEcuCommands)
				.doOnSuccess(response -> deleteObsolete(encodedCommandEntityList, response))
				.onErrorResumeNext(this::recoverFromError);
	}

	private static EcuCommandJsonRequest buildRequestBatch(List<EcuCommandEntity> commandList)
	{
		return new EcuCommandJsonRequest.Builder(commandList).build();
	}

	private void deleteObsolete(List<EcuCommandEntity> encodedCommandList, Boolean success)
	{
		// success is unboxed, so only a true answer deletes; on false the entities stay queued and
		// are sent again by the next sync.
		if (success)
		{
			localCache.deleteAll(encodedCommandList.toArray(new EcuCommandEntity[encodedCommandList.size()]));
		}
	}

	@Override
	public final void startSync()
	{
		// The subscription is not kept, and the outcome only reaches the log through logDone or
		// logSyncError.
		localCache.getAll()
				.flatMap(this::sendLocalCommands)
				.subscribe(done -> logDone(), EcuCommandSync::logSyncError);
	}

	private static void logDone()
	{
		Plop.e("EcuCommandSynchronization Done. All EcuCommand from teh local database has been synchup with KeyCore server.");

	}

	private static void logSyncError(Throwable throwable)
	{
		Plop.e(throwable, "Error while Synchronizing EcuCommand. SyncUpEcuCommand Failed.");
	}

	@Override
	public final Single<Boolean> syncAll()
	{
		// This follows the same path as startSync, but the caller subscribes and receives the
		// result or error itself.
		return localCache.getAll()
				.flatMap(this::sendLocalCommands);
	}

	private void deleteSentCommands(
			List<EcuCommandPrivate> requestEcuCommands,
			Boolean response
	)
	{
		// Boolean.TRUE.equals treats null and false alike, so only an explicit true deletes the
		// mapped entities.
		if (!Boolean.TRUE.equals(response))
		{
			return;
		}
		final List<EcuCommandEntity> stored = mapper.transform(requestEcuCommands);
		localCache.deleteAll(
				stored.toArray(new EcuCommandEntity[stored.size()])
		);
	}

	// On an API error every stored command is sent on its own; the local store is cleared afterwards
	private SingleSource<Boolean> recoverFromError(Throwable error)
	{
		// Only ApiException triggers the per-command fallback; any other error is passed on
		// unchanged.
		if (!(error instanceof ApiException))
		{
			return Single.error(error);
		}

		Plop.w("Some ECU command messages are wrong, cleaning them...");

		// concatMap sends one command at a time in stored order, and a failed send is deleted and
		// counted as true. With 3 stored and the second failing, the second is deleted on its
		// error, clear then removes all three, and the result is true.
		return localCache.getAll()
				.doOnSuccess(EcuCommandSync::logCommandCount)
				.flattenAsObservable(l -> l)
				.concatMap(this::sendOne)
				.toList()
				.doOnSuccess(this::clearLocal)
				.map(EcuCommandSync::toTrue);
	}

	private static void logCommandCount(List<EcuCommandEntity> commands)
	{
		Plop.v("Got %d ECU commands to send", commands.size());
	}

	private ObservableSource<Boolean> sendOne(EcuCommandEntity command)
	{
		EcuCommandJsonRequest request = new EcuCommandJsonRequest.Builder(Arrays.asList(command)).build();

		return restApi.sendEcuCommands(request).toObservable()
				.onErrorResumeNext((io.reactivex.functions.Function<Throwable, ObservableSource<Boolean>>) error -> onCommandError(command, error));
	}

	private ObservableSource<Boolean> onCommandError(
			EcuCommandEntity command,
			Throwable err
	)
	{
		Plop.w("Got Error for current ECU command: %s", err.getLocalizedMessage());

		// Returning true after the delete lets concatMap go on to the next command instead of
		// failing the whole list.
		localCache.delete(command);

		return Single.just(true).toObservable();
	}

	private void clearLocal(List<Boolean> results)
	{
		// The per-command results are ignored; the store is emptied once every send has finished.
		localCache.clear();
	}

	@Override
	public final void clear()
	{
		localCache.clear();
	}

	private static Boolean toTrue(List<Boolean> results)
	{
		return true;
	}

}
