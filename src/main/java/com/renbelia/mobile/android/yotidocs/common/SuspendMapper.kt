/*
 * Same conversion as Mapper, but it may suspend while mapping.
 */
package com.renbelia.mobile.android.yotidocs.common

interface SuspendMapper<in F, out T> {
    suspend fun map(from: F): T
}
