package com.renbelia.mobile.android.yotidocs.common.test

/**
 * Marks a class that instrumentation tests open for mocking.
 */
@Target(AnnotationTarget.CLASS)
annotation class EspressoOpen
