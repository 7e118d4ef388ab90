/*
 * Empty abstract base type; it declares no fields or methods.
 */
package com.solraria.kaas.core.security.a.a;

public abstract class KeyVaultBase {
}
