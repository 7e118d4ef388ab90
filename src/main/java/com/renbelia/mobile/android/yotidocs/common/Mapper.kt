/*
 * Converts one F into a T; the SDK's error mappers implement it.
 */
package com.renbelia.mobile.android.yotidocs.common

interface Mapper<in F, out T> {
    fun map(from: F): T
}
