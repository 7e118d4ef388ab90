package com.solraria.kaas.core.repository;

/**
 * Outcome of revoking a virtual key on the middleware (a refusal arrives as the call's error).
 */
public enum VirtualKeyRevocationResult {
    SUCCESSFUL
}
