/*
 * Stores handover photos through VehicleHandoverRepositoryImpl into a freshly reset Room database,
 * then reads them back by booking reference and the boolean the repository takes. The stored rows
 * differ from the expected one in the boolean, in the reference, or by holding the reference only
 * as a substring. Only one row must come back. The API client points at a loopback address, but
 * the test calls only the repository's local-storage methods.
 */
package uk.co.obrinor.localStorage;

import static org.junit.Assert.assertEquals;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.obrinor.repositories.VehicleHandoverRepositoryImpl;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.retrofit.ApiBasicService;

/** Handover photos taken for a booking are kept in Room and read back for that booking and leg. */
@RunWith(RobolectricTestRunner.class)
public class VehicleHandoverPhotoStorageTest {

  private HiyaDatabase database;

  @After
  public void close() {
    if (database != null) database.close();
  }

  @Test
  public void photosAreStoredAndReadBackForTheirBookingAndLeg() {
    // freshDatabase runs before getInstance, so the instance used here is obtained after the
    // reset.
    uk.co.obrinor.ui.AppScreens.freshDatabase();
    database = HiyaDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    VehicleHandoverRepositoryImpl repository =
        new VehicleHandoverRepositoryImpl(database.vehicleHandoverPhotoDao(),
        ApiBasicService.build("http://127.0.0.1:1/").create(API.class),
        new StoredLocalValuesImpl(RuntimeEnvironment.getApplication().getSharedPreferences("obrinor_prefs", 0)));

    repository.saveVehicleHandoverPhotoToLocalStorage(
        new VehicleHandoverPhoto(1, true, 2, 0, "/photos/front.jpg", null, null, "AB12")).subscribeOn(Schedulers.io()).blockingAwait();
    // This photo differs from the first only in its second argument, false, while the query below
    // asks for true.
    repository.saveVehicleHandoverPhotoToLocalStorage(
        new VehicleHandoverPhoto(2, false, 2, 0, "/photos/rear.jpg", null, null, "AB12")).subscribeOn(Schedulers.io()).blockingAwait();
    // This photo differs in the reference, CD34, and in its fourth argument.
    repository.saveVehicleHandoverPhotoToLocalStorage(
        new VehicleHandoverPhoto(3, true, 2, 1, "/photos/other.jpg", null, null, "CD34")).subscribeOn(Schedulers.io()).blockingAwait();
    // A booking whose reference holds AB12 keeps its own photos.
    repository.saveVehicleHandoverPhotoToLocalStorage(
        new VehicleHandoverPhoto(4, true, 2, 0, "/photos/xab.jpg", null, null, "XAB123")).subscribeOn(Schedulers.io()).blockingAwait();

    List<VehicleHandoverPhoto> pickup =
        repository.getVehicleHandoverPhotosFromLocalStorage("AB12", true).subscribeOn(Schedulers.io()).blockingGet();

    // Of the four rows, only the first matches both the exact reference and true.
    assertEquals(1, pickup.size());
    assertEquals("/photos/front.jpg", pickup.get(0).getFileLocation());
  }
}
