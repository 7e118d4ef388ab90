package com.solraria.kaas.core.repository;

/**
 * How much of each middleware call the SDK logs.
 */
public enum HttpLogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
