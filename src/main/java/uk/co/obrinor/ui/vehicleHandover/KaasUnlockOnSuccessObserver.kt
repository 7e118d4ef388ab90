package uk.co.obrinor.ui.vehicleHandover

import io.reactivex.observers.c_2

/**
 * Unlocks the car whether the upstream completes or fails.
 */
class KaasUnlockOnSuccessObserver(private val viewModel: VehicleHandoverViewModel) : c_2() {
  override fun onComplete() {
    viewModel.unlockCar()
  }

  override fun onError(e: Throwable) {
    viewModel.unlockCar()
  }
}
