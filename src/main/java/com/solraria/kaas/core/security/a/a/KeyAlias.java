package com.solraria.kaas.core.security.a.a;

/**
 * The asymmetric keys used by the Vault to protect the secrets.
 *
 */
public enum KeyAlias {

	/**
	 * This key does not require authentication to access the secrets
	 */
	NO_AUTHENTICATION("tee-protected"),
	/**
	 * This key requires the user to be authenticated to access the secrets
	 */
	OS_AUTHENTICATION("tee-user-protected");

	/**
	 * The KeyPair alias
	 */
	private String alias;

	KeyAlias(String alias) {
		this.alias = alias;
	}

	public final String getAlias() {
		return alias;
	}

	/**
	 * Identity comparison, which for enum constants is equality. Two nulls compare as the same.
	 */
	public static boolean isSame(KeyAlias a, KeyAlias b){
		return a == b;
	}
}
