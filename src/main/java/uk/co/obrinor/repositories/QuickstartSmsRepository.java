/*
 * Declares lock, unlock and unlock-and-start operations per booking id, each an RxJava
 * Completable.
 */
package uk.co.obrinor.repositories;

import io.reactivex.Completable;

public interface QuickstartSmsRepository {
    Completable lockCar(long bookingId);
    Completable unlockCar(long bookingId);
    Completable unlockAndStart(long bookingId);
}
