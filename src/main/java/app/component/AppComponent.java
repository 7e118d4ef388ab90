/*
 * Singleton graph contract: exposes a boolean flag, field injection into an OpsTarget, the RestApi
 * and the StateStore.
 */
package app.component;

import app.ble.StateStore;

import com.solraria.kaas.core.repository.net.RestApi;

import javax.inject.Singleton;

import app.ops.OpsTarget;

@Singleton
public interface AppComponent {
	boolean isInitialized();

	void inject(OpsTarget target);

	RestApi getRestApi();

	StateStore getStore();
}
