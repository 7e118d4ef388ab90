/*
 * Holds the RestApi, EcuCommandCache and mapper that EcuCommandSync needs, injected once as a
 * singleton. Each createSynchronizer call builds a new EcuCommandSync, but all of them share these
 * same three objects and so the same local command store. As a Parcelable, it writes the three
 * objects into a Parcel, and CREATOR rebuilds it through the protected constructor.
 */
package com.solraria.kaas.core.repository.data.datasource;

import javax.inject.Inject;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.solraria.kaas.core.repository.cache.EcuCommandCache;
import com.solraria.kaas.core.repository.mapper.EcuCommandPrivateDataMapper;
import com.solraria.kaas.core.repository.net.RestApi;

import javax.inject.Singleton;

@Singleton
public class EcuCommandSyncParcel implements Parcelable
{
	// region Constructors

	@Inject
	public EcuCommandSyncParcel(
			@NonNull RestApi restApi,
			@NonNull EcuCommandCache localCache,
			@NonNull EcuCommandPrivateDataMapper mapper
	)
	{
		this.restApi = restApi;
		this.localCache = localCache;
		this.mapper = mapper;
	}

	// endregion

	// region Fields

	private final RestApi restApi;
	
	private final EcuCommandCache localCache;
	
	private final EcuCommandPrivateDataMapper mapper;

	// endregion

	// region Methods

	public final EcuCommandSynchronizer createSynchronizer()
	{
		return new EcuCommandSync(restApi, localCache, mapper);
	}
	
	// endregion

	//region Parcelable Methods

	public static final Creator<EcuCommandSyncParcel> CREATOR = new Creator<EcuCommandSyncParcel>() {
		@Override
		public EcuCommandSyncParcel createFromParcel(Parcel in)
		{
			return new EcuCommandSyncParcel(in);
		}

		@Override
		public EcuCommandSyncParcel[] newArray(int size)
		{
			return new EcuCommandSyncParcel[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The write order is restApi, localCache, mapper, and the Parcel constructor reads in this
		// same order, so reordering only one side swaps the fields.
		dest.writeParcelable(restApi, flags);
		dest.writeParcelable(localCache, flags);
		dest.writeParcelable(mapper, flags);
	}

	@Override
	public int describeContents()
	{
		// 0 means the contents carry no file descriptors.
		return 0;
	}

	protected EcuCommandSyncParcel(Parcel in)
	{
		restApi = in.readParcelable(RestApi.class.getClassLoader());
		localCache = in.readParcelable(EcuCommandCache.class.getClassLoader());
		mapper = in.readParcelable(EcuCommandPrivateDataMapper.class.getClassLoader());
	}

	//endregion
}
