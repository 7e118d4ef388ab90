package com.renbelia.mobile.android.remote.authentication
