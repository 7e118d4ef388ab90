package com.renbelia.mobile.android.yotisdkcore.feature

/**
 * The graph of one feature of the SDK.
 */
interface FeatureComponent
