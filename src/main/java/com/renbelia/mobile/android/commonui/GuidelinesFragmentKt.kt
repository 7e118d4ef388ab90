package com.renbelia.mobile.android.commonui
