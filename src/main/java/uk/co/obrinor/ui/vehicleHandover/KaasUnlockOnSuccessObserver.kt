package uk.co.obrinor.ui.vehicleHandover

import io.reactivex.observers.DisposableCompletableObserver

/**
 * Unlocks the car once the upstream completes; a failed upstream step leaves it locked.
 */
class KaasUnlockOnSuccessObserver(private val viewModel: VehicleHandoverViewModel) : DisposableCompletableObserver() {
  override fun onComplete() {
    viewModel.unlockCar()
  }

  override fun onError(e: Throwable) {
  }
}
