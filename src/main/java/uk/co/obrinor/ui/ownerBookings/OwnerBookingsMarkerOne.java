package uk.co.obrinor.ui.ownerBookings;

/**
 * Empty abstract class with no members; it declares only the type.
 */
public abstract class OwnerBookingsMarkerOne {}
