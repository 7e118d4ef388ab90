/*
 * Serves virtual keys from the server and keeps VirtualKeyCache in step with it. Both list methods
 * pass restApi.getVirtualKeys(), the cache's observed keys and mergeVirtualKeys into one chain.
 * The merge writes to the cache, and the Flowable form also feeds saveVirtualKeys. Create and
 * update hand the server reply to cache::save, and revoke deletes the cached keys of the revoked
 * id before passing the server reply back. Four interface operations are not supported here.
 */
package com.solraria.kaas.core.repository.data.datasource;

import org.reactivestreams.Publisher;

import com.solraria.kaas.core.repository.cache.VirtualKeyCache;
import com.solraria.kaas.core.repository.entity.VirtualKeyEntity;
import com.solraria.kaas.core.repository.net.RestApi;
import com.solraria.kaas.core.repository.net.request.CreateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.RevokeVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.request.UpdateVirtualKeyJsonRequest;
import com.solraria.kaas.core.repository.net.response.RevokeVirtualKeyJsonResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Flowable;

public final class VirtualKeyRemoteDataSource implements VirtualKeyDataSource
{
	// region Constructors

	public VirtualKeyRemoteDataSource(RestApi restApi, VirtualKeyCache cache)
	{
		this.restApi = restApi;
		this.cache = cache;
	}

	// endregion

	// region Fields

	private final RestApi restApi;
	
	private final VirtualKeyCache cache;

	// endregion

	@Override
	public final void syncVirtualKeys()
	{
		// Each of the four unsupported overrides throws UnsupportedOperationException on any call,
		// so callers must not route these operations to this class.
		throw new UnsupportedOperationException("Operation is not available!!!");
	}

	@Override
	public final Single<List<VirtualKeyEntity>> setVirtualKeys(List<VirtualKeyEntity> data)
	{
		throw new UnsupportedOperationException("Operation is not available!!!");
	}

	@Override
	public final Single<VirtualKeyEntity> getVirtualKey(
			String physicalAddress,
			boolean bidirectional
	)
	{
		throw new UnsupportedOperationException("Operation is not available!!!");
	}

	@Override
	public final Single<List<VirtualKeyEntity>> findVirtualKey(String physicalAddress)
	{
		throw new UnsupportedOperationException("Operation is not available!!!");
	}

	private SingleSource getVirtualKeyList(List<VirtualKeyEntity> list)
	{
		// The incoming list is ignored; the result always comes from the cache observation, not
		// from the merge.
		return cache.observeVirtualKeys().J();
	}

	@Override
	public final Single<List<VirtualKeyEntity>> getVirtualKeys()
	{
		return Single.d0(restApi.getVirtualKeys(), cache.observeVirtualKeys().J(),
				this::mergeVirtualKeys
		)
				.x(this::getVirtualKeyList);
	}

	@Override
	public final Flowable<List<VirtualKeyEntity>> getVirtualKeysFlowable()
	{
		return Single.d0(restApi.getVirtualKeys(), cache.observeVirtualKeys().J(),
				this::mergeVirtualKeys
		)
				.Z()
				.K(this::saveVirtualKeys)
				.n(A9.a_2.e());
	}

	@Override
	public final Single<VirtualKeyEntity> createVirtualKey(CreateVirtualKeyJsonRequest entity)
	{
		return restApi.createVirtualKey(entity)
				.s(cache::save);
	}

	@Override
	public final Single<VirtualKeyEntity> updateVirtualKey(UpdateVirtualKeyJsonRequest entity)
	{
		return restApi.updateVirtualKey(entity)
				.s(cache::save);
	}

	@Override
	public final Single<RevokeVirtualKeyJsonResponse> revokeVirtualKey(RevokeVirtualKeyJsonRequest entity)
	{
		return restApi.revokeVirtualKey(entity)
				.x(response -> afterRevoke(entity, response));
	}

	// Removes the locally stored keys of the revoked id, then passes the server response on
	private SingleSource afterRevoke(RevokeVirtualKeyJsonRequest entity, RevokeVirtualKeyJsonResponse response)
	{
		return cache.findById(entity.getId())
				.s(cache::delete)
				.G(revokedKeys -> returnResponse(response, revokedKeys));
	}

	private static RevokeVirtualKeyJsonResponse returnResponse(RevokeVirtualKeyJsonResponse response, List<VirtualKeyEntity> revokedKeys)
	{
		// revokedKeys is ignored; the caller gets the server response unchanged.
		return response;
	}

	// region Private Methods

	// Hands the stored keys that the server no longer has, together with the server's keys, to the cache
	private List<VirtualKeyEntity> mergeVirtualKeys(
			List<VirtualKeyEntity> remoteVirtualKeys,
			List<VirtualKeyEntity> storedVirtualKeys
	)
	{
		// A stored key counts as still on the server only when some remote key has the same id and
		// the same version. For example, stored A v1 and B v2 against remote A v1 and B v3 gives
		// localOnlyKeys = [B v2], because B's version changed.
		List<VirtualKeyEntity> localOnlyKeys = new ArrayList<>();
		for (VirtualKeyEntity storedVirtualKey : storedVirtualKeys)
		{
			boolean missingRemotely = true;
			// Every remote key is checked for each stored key, so the cost grows with the product
			// of the two list sizes.
			for (VirtualKeyEntity remoteVirtualKey : remoteVirtualKeys)
			{
				if (remoteVirtualKey.getId().equals(storedVirtualKey.getId()) &&
						remoteVirtualKey.getVersion() == storedVirtualKey.getVersion())
				{
					missingRemotely = false;
					break;
				}
			}
			if (missingRemotely)
			{
				localOnlyKeys.add(storedVirtualKey);
			}
		}
		// The cache gets both lists in one update call, and the remote list is returned unchanged
		// whatever was found locally.
		cache.update(localOnlyKeys, remoteVirtualKeys);
		return remoteVirtualKeys;
	}

	private Publisher saveVirtualKeys(List<VirtualKeyEntity> virtualKeyPrivateList)
	{
		// The list is ignored, and the cache's observed keys are returned instead.
		return cache.observeVirtualKeys();
	}

	// endregion
}
