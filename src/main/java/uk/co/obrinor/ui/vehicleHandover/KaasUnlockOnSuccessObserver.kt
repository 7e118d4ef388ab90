package uk.co.obrinor.ui.vehicleHandover

import io.reactivex.observers.DisposableCompletableObserver

/**
 * Unlocks the car whether the upstream completes or fails.
 */
class KaasUnlockOnSuccessObserver(private val viewModel: VehicleHandoverViewModel) : DisposableCompletableObserver() {
  override fun onComplete() {
    viewModel.unlockCar()
  }

  override fun onError(e: Throwable) {
    viewModel.unlockCar()
  }
}
