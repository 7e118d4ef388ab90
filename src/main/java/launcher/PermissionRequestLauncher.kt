package launcher

import androidx.activity.result.ActivityResultLauncher
import com.renbelia.mobile.android.yotisdkcore.feature.FeatureLauncherInput

/**
 * The launcher a feature screen registers to start a capture activity for its result.
 */
typealias PermissionRequestLauncher = ActivityResultLauncher<FeatureLauncherInput>
