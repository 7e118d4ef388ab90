/*
 * Decides where the vehicle handover flow goes next, based on the handover type and the skip flags
 * on a nullable booking. Navigation steps are the members of one sealed interface: plain steps are
 * data objects, and steps that carry data are classes. The companion functions read `skipProcess`
 * flags, where a missing booking, `skipProcess` or flag counts as "not skipped". Finishing paths
 * wrap a `FirstScreenOfFlow` from `getFirstScreenOfFlow` in `HandoverCompleteScreen`. Two lookup
 * functions later turn that value into fixed integer ids.
 */
package uk.co.obrinor.ui.vehicleHandover

import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason

/**
 * Because the interface is sealed, a `when` over `NavigationAction` can be exhaustive without an
 * `else` branch.
 */
sealed interface NavigationAction {
    data object FaceDetectionInfoScreen : NavigationAction
    data object FaceDetectionScreen : NavigationAction
    data object ExteriorChecksScreen : NavigationAction
    data object ConditionOnlyChecksScreen : NavigationAction
    data object InteriorChecksScreen : NavigationAction
    data object MarkAsPickedUp : NavigationAction
    data object MarkAsDroppedOff : NavigationAction
    data object LocationRequiredScreen : NavigationAction
    data object UnlockCarScreen : NavigationAction
    data object LockCarScreen : NavigationAction
    /**
     * Only same-module subclasses can extend this class, and each one must supply the
     * `LiveVerificationFailureReason`.
     */
    sealed class VerificationFailScreen(val failureReason: LiveVerificationFailureReason) :
        NavigationAction

    /**
     * Records which flow started, so that `getNavigationIdForHandoverCompleteScreen` can pick the
     * exit id for this screen.
     */
    data class HandoverCompleteScreen(val firstScreenOfFlow: FirstScreenOfFlow) : NavigationAction

    data object CheckForInteriorImagesToUploadBeforeCompletingKeylessPickup : NavigationAction

    data object CheckForBluetoothBeforeUnlockingCar : NavigationAction
    data object CheckForBluetoothBeforeLockingCar : NavigationAction


    /**
     * This nested sealed group lets a caller match every Bluetooth-required action with one type
     * check, while each action is still a `NavigationAction`.
     */
    sealed interface BluetoothRequiredActions: NavigationAction
    data object BluetoothRequiredScreen: BluetoothRequiredActions
    data object BluetoothTurnedOnForUnlock: BluetoothRequiredActions
    data object BluetoothTurnedOnForLock: BluetoothRequiredActions
    data object RemoveBluetoothRequiredScreen: BluetoothRequiredActions

    /**
     * Both id lookup functions use this enum as the subject of an expression `when`, so a new
     * value will not compile until each lookup has a branch for it.
     */
    enum class FirstScreenOfFlow {
        INTERIOR_PHOTOS,
        EXTERIOR_PHOTOS,
        CONDITION_PHOTOS,
        COMPLETE_HANDOVER,
        QUICKSTART_INFO,
        DEACTIVATE_KEY
    }

    companion object {
        fun getNextActionAfterLiveVerificationSorted(
            variableBookingInfo: HiyaBookingModel?,

            ): NavigationAction = with(variableBookingInfo) {
            // A null booking, a null `skipProcess` or a null flag all give true here, so the
            // photos are treated as required.
            val needToTakeExteriorPhotos = !(this?.skipProcess?.vehiclePhotosPickup ?: false)
            val needToTakeConditionPhotos = !(this?.skipProcess?.conditionPhotosPickup ?: false)

            // Exterior photos are checked first. For example, `vehiclePhotosPickup=true` with
            // `conditionPhotosPickup=false` gives `ConditionOnlyChecksScreen`, and both true go on
            // to the Bluetooth check before unlocking.
            when {
                needToTakeExteriorPhotos -> {
                    ExteriorChecksScreen
                }

                needToTakeConditionPhotos -> {
                    ConditionOnlyChecksScreen
                }

                else -> {
                    CheckForBluetoothBeforeUnlockingCar
                }
            }
        }

        fun getNextActionAfterQuickstartInfoScreen(
            variableBookingInfo: HiyaBookingModel?,
        ): NavigationAction {
            // A null booking or a null result gives false, so face verification is skipped and the
            // choice falls through to the photo checks.
            var bookingRequiresFaceVerification = variableBookingInfo?.isFaceVerificationRequired()
                ?: false

            return when {
                bookingRequiresFaceVerification -> {
                    FaceDetectionInfoScreen
                }

                else -> {
                    getNextActionAfterLiveVerificationSorted(
                        variableBookingInfo = variableBookingInfo,
                    )
                }
            }
        }

        fun getNextActionAfterUpdatingPickupAgreementWithImages(
            variableBookingInfo: HiyaBookingModel?,
        ): NavigationAction {
            // `PICKUP_KEYLESS` always maps to `QUICKSTART_INFO` in `getFirstScreenOfFlow`, so the
            // booking's flags have no effect on this result.
            val firstScreenOfFlow = getFirstScreenOfFlow(
                handoverType = VehicleHandoverType.PICKUP_KEYLESS,
                variableBookingInfo
            )
            return HandoverCompleteScreen(firstScreenOfFlow)
        }

        fun getNextActionAfterExteriorPhotos(
            handoverType: VehicleHandoverType,
            variableBookingInfo: HiyaBookingModel?
        ): NavigationAction = with(variableBookingInfo) {
            val needToTakeExteriorPhotos = !(this?.skipProcess?.vehiclePhotosPickup ?: false)
            val needToTakeFuelPhotos = !(this?.skipProcess?.fuelPhotosPickup ?: false)

            // `with` is inline, so this `return` leaves `getNextActionAfterExteriorPhotos` itself,
            // not just the lambda.
            return when (handoverType) {
                VehicleHandoverType.PICKUP_KEYLESS -> {
                    CheckForBluetoothBeforeUnlockingCar
                }

                VehicleHandoverType.PICKUP_KEY_HANDOVER -> {
                    // Interior checks are bypassed only when both exterior and fuel pickup photos
                    // are skipped. For example, vehicle photos skipped but fuel not skipped gives
                    // `InteriorChecksScreen`.
                    if (!needToTakeFuelPhotos && !needToTakeExteriorPhotos) {
                        // `pickedUp` decides whether the pickup still needs to be recorded before
                        // completion. A null booking goes to `MarkAsPickedUp`.
                        if (this?.pickedUp == true) {
                            val firstScreenOfFlow = getFirstScreenOfFlow(
                                handoverType = handoverType,
                                variableBookingInfo
                            )
                            HandoverCompleteScreen(firstScreenOfFlow)
                        } else {
                            MarkAsPickedUp
                        }
                    } else {
                        InteriorChecksScreen
                    }
                }

                VehicleHandoverType.DROPOFF_KEYLESS -> {
                    CheckForBluetoothBeforeLockingCar
                }

                VehicleHandoverType.DROPOFF_KEY_HANDOVER -> {
                    MarkAsDroppedOff
                }
            }
        }

        fun getNextActionAfterUnlockCarScreen(
            variableBookingInfo: HiyaBookingModel?
        ): NavigationAction = with(variableBookingInfo) {
            val needToTakeExteriorPhotos = !(this?.skipProcess?.vehiclePhotosPickup ?: false)
            val needToTakeFuelPhotos = !(this?.skipProcess?.fuelPhotosPickup ?: false)

            // If either exterior or fuel pickup photos are still required, the flow goes to
            // interior checks. Otherwise completion takes its first screen from the key-handover
            // pickup rules.
            if (needToTakeExteriorPhotos || needToTakeFuelPhotos) {
                InteriorChecksScreen
            } else {
                val firstScreenOfFlow = getFirstScreenOfFlow(
                    handoverType = VehicleHandoverType.PICKUP_KEY_HANDOVER,
                    variableBookingInfo
                )
                HandoverCompleteScreen(firstScreenOfFlow)
            }
        }

        fun getNextActionAfterPickupAttemptForKeyHandover(
            variableBookingInfo: HiyaBookingModel?,
        ): NavigationAction {
            // No flags are checked here; the first screen follows the `PICKUP_KEY_HANDOVER` rules
            // in `getFirstScreenOfFlow`.
            val firstScreenOfFlow = getFirstScreenOfFlow(
                handoverType = VehicleHandoverType.PICKUP_KEY_HANDOVER,
                variableBookingInfo
            )
            return HandoverCompleteScreen(firstScreenOfFlow)
        }

        fun getNextActionAfterInteriorPhotos(
            handoverType: VehicleHandoverType,
            variableBookingInfo: HiyaBookingModel?
        ): NavigationAction = with(variableBookingInfo) {
            // Unlike the pickup functions, these dropoff-side flags drive the dropoff branch
            // below.
            val needToTakeVehiclePhotos = !(this?.skipProcess?.vehiclePhotosDropoff ?: false)
            val needToTakeConditionPhotos = !(this?.skipProcess?.conditionPhotosDropoff ?: false)

            return when (handoverType) {
                VehicleHandoverType.PICKUP_KEYLESS -> {
                    // Keyless pickup always goes to the interior image upload check, whatever the
                    // flags say.
                    CheckForInteriorImagesToUploadBeforeCompletingKeylessPickup
                }

                VehicleHandoverType.PICKUP_KEY_HANDOVER -> {
                    if (this?.pickedUp == true) {
                        val firstScreenOfFlow = getFirstScreenOfFlow(
                            handoverType = handoverType,
                            variableBookingInfo
                        )
                        HandoverCompleteScreen(firstScreenOfFlow)
                    } else {
                        MarkAsPickedUp
                    }
                }

                VehicleHandoverType.DROPOFF_KEYLESS,
                VehicleHandoverType.DROPOFF_KEY_HANDOVER -> {
                    // Order of checks: both skipped leads toward completion; only vehicle photos
                    // skipped gives `ConditionOnlyChecksScreen`; vehicle photos required gives
                    // `ExteriorChecksScreen` whatever the condition flag is.
                    if (!needToTakeVehiclePhotos && !needToTakeConditionPhotos) {
                        // Keyless dropoff still has to lock the car, so it goes to the Bluetooth
                        // check instead of completing.
                        if (handoverType == VehicleHandoverType.DROPOFF_KEYLESS) {
                            CheckForBluetoothBeforeLockingCar
                        } else {
                            // `returned` decides whether the dropoff still has to be recorded.
                            // Null or false leads to `MarkAsDroppedOff`.
                            if (this?.returned == true) {
                                val firstScreenOfFlow = getFirstScreenOfFlow(
                                    handoverType = handoverType,
                                    variableBookingInfo
                                )
                                HandoverCompleteScreen(firstScreenOfFlow)
                            } else {
                                MarkAsDroppedOff
                            }
                        }
                    } else if (!needToTakeVehiclePhotos) {
                        ConditionOnlyChecksScreen
                    } else {
                        ExteriorChecksScreen
                    }
                }
            }
        }

        fun getFirstScreenOfFlow(
            handoverType: VehicleHandoverType,
            variableBookingInfo: HiyaBookingModel?
        ): FirstScreenOfFlow = with(variableBookingInfo) {
            // All six flags default to false, so a null booking requires every photo set.
            val skipVehiclePhotosDropoff = this?.skipProcess?.vehiclePhotosDropoff ?: false
            val skipFuelPhotosDropoff = this?.skipProcess?.fuelPhotosDropoff ?: false
            val skipConditionPhotosDropoff = this?.skipProcess?.conditionPhotosDropoff ?: false
            val skipVehiclePhotosPickup = this?.skipProcess?.vehiclePhotosPickup ?: false
            val skipFuelPhotosPickup = this?.skipProcess?.fuelPhotosPickup ?: false
            val skipConditionPhotosPickup = this?.skipProcess?.conditionPhotosPickup ?: false
            when (handoverType) {
                VehicleHandoverType.PICKUP_KEYLESS -> {
                    return@with FirstScreenOfFlow.QUICKSTART_INFO
                }

                VehicleHandoverType.PICKUP_KEY_HANDOVER -> {
                    // The all-three case is tested before the pairs. Examples: vehicle, fuel and
                    // condition all skipped gives `COMPLETE_HANDOVER`; vehicle and fuel skipped
                    // with condition required gives `CONDITION_PHOTOS`; vehicle photos required
                    // always gives `EXTERIOR_PHOTOS`.
                    if (skipVehiclePhotosPickup && skipFuelPhotosPickup && skipConditionPhotosPickup) {
                        return@with FirstScreenOfFlow.COMPLETE_HANDOVER
                    } else if (skipVehiclePhotosPickup && skipConditionPhotosPickup) {
                        return@with FirstScreenOfFlow.INTERIOR_PHOTOS
                    } else if (skipVehiclePhotosPickup && skipFuelPhotosPickup) {
                        return@with FirstScreenOfFlow.CONDITION_PHOTOS
                    }
                    return@with FirstScreenOfFlow.EXTERIOR_PHOTOS
                }

                VehicleHandoverType.DROPOFF_KEYLESS -> {
                    // Everything skipped ends at key deactivation. Only condition photos remaining
                    // gives `CONDITION_PHOTOS`. Any other mix, including a null booking, starts at
                    // `INTERIOR_PHOTOS`.
                    if (skipVehiclePhotosDropoff && skipFuelPhotosDropoff && skipConditionPhotosDropoff) {
                        return@with FirstScreenOfFlow.DEACTIVATE_KEY
                    } else if (skipVehiclePhotosDropoff && skipFuelPhotosDropoff) {
                        return@with FirstScreenOfFlow.CONDITION_PHOTOS
                    }
                    return@with FirstScreenOfFlow.INTERIOR_PHOTOS
                }

                VehicleHandoverType.DROPOFF_KEY_HANDOVER -> {
                    // The checks match keyless dropoff, except that the fully skipped case is
                    // `COMPLETE_HANDOVER` rather than `DEACTIVATE_KEY`.
                    if (skipVehiclePhotosDropoff && skipFuelPhotosDropoff && skipConditionPhotosDropoff) {
                        return@with FirstScreenOfFlow.COMPLETE_HANDOVER
                    } else if (skipVehiclePhotosDropoff && skipFuelPhotosDropoff) {
                        return@with FirstScreenOfFlow.CONDITION_PHOTOS
                    }
                    return@with FirstScreenOfFlow.INTERIOR_PHOTOS
                }
            }
        }

        fun getNextActionAfterDeletingCurrentActiveBooking(variableBookingInfo: HiyaBookingModel?): NavigationAction {
            // Uses keyless dropoff rules, so the result is `DEACTIVATE_KEY`, `CONDITION_PHOTOS` or
            // `INTERIOR_PHOTOS`.
            val firstScreenOfFlow = getFirstScreenOfFlow(
                VehicleHandoverType.DROPOFF_KEYLESS,
                variableBookingInfo
            )
            return HandoverCompleteScreen(firstScreenOfFlow)
        }

        // Navigation graph destination ids for the first screen of each flow
        fun getVehicleHandoverFirstScreenId(firstScreenOfFlow: FirstScreenOfFlow) = when (
            firstScreenOfFlow
        ) {
            // Each branch returns a fixed `Int` literal, so the inferred return type is `Int`, and
            // each enum value maps to exactly one id.
            FirstScreenOfFlow.INTERIOR_PHOTOS -> {
                2131365664
            }

            FirstScreenOfFlow.EXTERIOR_PHOTOS -> {
                2131365663
            }

            FirstScreenOfFlow.CONDITION_PHOTOS -> {
                2131362964
            }

            FirstScreenOfFlow.COMPLETE_HANDOVER -> {
                2131365662
            }

            FirstScreenOfFlow.QUICKSTART_INFO -> {
                2131364944
            }

            FirstScreenOfFlow.DEACTIVATE_KEY -> {
                2131364054
            }
        }

        // Navigation ids used to leave the handover complete screen
        fun getNavigationIdForHandoverCompleteScreen(
            screen: HandoverCompleteScreen,
        ) = when (
            screen.firstScreenOfFlow
        ) {
            // The id depends only on the screen's `firstScreenOfFlow`, so the same completion
            // screen leaves by a different id for each starting flow.
            FirstScreenOfFlow.INTERIOR_PHOTOS -> {
                2131362114
            }

            FirstScreenOfFlow.EXTERIOR_PHOTOS -> {
                2131362113
            }

            FirstScreenOfFlow.CONDITION_PHOTOS -> {
                2131362111
            }

            FirstScreenOfFlow.COMPLETE_HANDOVER -> {
                2131362115
            }

            FirstScreenOfFlow.QUICKSTART_INFO -> {
                2131362116
            }

            FirstScreenOfFlow.DEACTIVATE_KEY -> {
                // This id is only reached through `getNextActionAfterDeletingCurrentActiveBooking`
                // or an `InteriorChecks` keyless dropoff path whose first screen resolves to
                // `DEACTIVATE_KEY`.
                2131362112
            }
        }
    }
}
