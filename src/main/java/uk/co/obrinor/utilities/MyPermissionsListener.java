package uk.co.obrinor.utilities;

/**
 * Provides a set of methods to allow actions to be taken upon the results of runtime permission requests.
 */
public interface MyPermissionsListener
{
  /**
   * Action to take when a permission has been granted
   *
   * @param requestCode the numeric code for the permission request
   */
  void permissionGranted(int requestCode);

  /**
   * Action to take when a permission has been denied
   *
   * @param requestCode the numeric code for the permission request
   */
  void permissionDenied(int requestCode);

  /**
   * Action to take when a permission has been denied, with the never ask again flag set
   *
   * @param requestCode the numeric code for the permission request
   */
  void permissionNeverAsk(int requestCode);
}
