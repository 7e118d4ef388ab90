package uk.co.obrinor.repositories;

import mr.b_2;

/**
 * Lock, unlock and start commands. They are addressed by numeric booking id, not by booking
 * reference.
 */
public interface QuickstartSmsRepository {
    b_2 lockCar(long bookingId);
    b_2 unlockCar(long bookingId);
    b_2 unlockAndStart(long bookingId);
}
