/*
 * Groups the app's shared constants into nested annotation types that act only as namespaces. Each
 * field is a compile-time int or String constant that callers read by qualified name, as
 * MyFunctions does with popupIcon_t.QUESTION. The compiler copies these values into each class
 * that reads them, so a changed value reaches a caller only after that caller is recompiled.
 * SOURCE retention drops any use of these types as annotations after compilation; the fields
 * remain usable.
 */
package uk.co.obrinor.utilities;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Silences unused-member warnings, since the constants are read from other classes rather than
 * inside this one.
 */
@SuppressWarnings("unused")
public class MyAnnotations
{
  /**
   * Fields in an annotation type are implicitly public, static and final. REGISTER_COMPLETED has
   * the value 200, which REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE and the request code in
   * MyFunctions.jump also use, so code that receives more than one of them can't tell them apart
   * by number alone.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface broadcast_t
  {
    int REGISTER_COMPLETED = 200;
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface GlobalApplicationValues
  {
    String packageName = "uk.co.obrinor";
    /**
     * Built as packageName plus the suffix .fileprovider. When used as a FileProvider authority,
     * it has to equal the authority declared for that provider, or FileProvider.getUriForFile
     * rejects it.
     */
    String fileProvider = "uk.co.obrinor.fileprovider";
  }

  /**
   * The eight codes are distinct and all fit in 16 bits, which the androidx activity and fragment
   * request APIs require. Keep any new code distinct from these and within 0 to 65535.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface REQUEST_CODES
  {
    int REQUEST_CAMERA_THUMBNAIL = 0;
    int REQUEST_CAMERA_BIG = 1;
    int REQUEST_GALLERY = 2;
    int REQUEST_DRIVER_EMAIL_VERIFICATION = 800;
    int REQUEST_OWNER_EMAIL_VERIFICATION = 789;
    int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 200;
    int REQUEST_PERMISSION_CAMERA = 201;
    int PERMISSIONS_LOCATION_CODE = 601;
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface device_t
  {
    String DEVICE_TYPE = "android";
  }

  /**
   * Keys into SharedPreferences. Renaming a value leaves earlier saved data under the old key, so
   * reads with the new key stop finding it and return the supplied default.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface sharedPref_t
  {
    String PREF_OWNER_HUB = "ownerHub";
    String PREF_ACCESS_TOKEN = "accessToken";
    String FILTERS_LIST = "filtersList";
    String PREF_TOKEN_TYPE = "tokenType";
    /*FCM Device Token*/
    String PREF_FCM_TOKEN = "fcmToken";
    /*Facebook user token*/
    String PREF_FB_TOKEN = "fbToken";
    /*user id & email*/
    String PREF_USER_ID = "hiyaUserId";
    String PREF_USER_EMAIL = "userEmail";
    String PREF_USER_PASSWORD = "userPassword";
    /**
     * Stored key text differs from several constant names, for example this key is saved as
     * keylessToken, so search saved data by the value rather than by the name.
     */
    String PREF_KEYLESS_ACCESS_DEVICE_TOKEN = "keylessToken";
    String PREF_KAAS_NOT_INITIALIZED = "kaasNotInitialized";
    String PREF_KEYLESS_FIRST_TIME = "keylessFirstTime";
    /**
     * LICENCE_TYPE, POSTCODE and FILTERS_LIST lack the PREF_ prefix but belong to the same key
     * set, so their values must stay distinct from the other keys here.
     */
    String LICENCE_TYPE = "licenceType";
    String POSTCODE = "postcode";
    /*Indicates if we are in Owner Rego flow (user changing to Owner role flow)*/
    String PREF_IS_IN_OWNER_FLOW = "isInOwnerRegoFlow";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface search_results_t
  {
    /**
     * The values repeat the constant names exactly, in uppercase.
     */
    String LIST = "LIST";
    String MAP = "MAP";
  }

  //Booking Status
  @Retention(RetentionPolicy.SOURCE)
  public @interface booking_state_t
  {
    /**
     * Values are capitalised words such as Pending, and String.equals is case-sensitive, so text
     * compared with them must use the same capitals.
     */
    String Cancelled = "Cancelled";
    String Complete = "Complete";
    String Confirmed = "Confirmed";
    String Declined = "Declined";
    String Expired = "Expired";
    String Extended = "Extended";
    String Pending = "Pending";

  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface account_t
  {
    String REGISTERED = "REGISTERED";
    String GUEST = "GUEST";
  }

  /**
   * Each value is compared as text, so a new tag needs a value that no other constant here already
   * uses.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface fragment_t
  {
    String NONE = "NONE";
    String HOME = "HOME";
    String ACCOUNT_MAIN = "ACCOUNT_MAIN";
    String KEYLESS_MAIN = "KEYLESS_MAIN";
    String KEYLESS_MAIN_PICKED_UP = "KEYLESS_MAIN_PICKED_UP";
    String ACCESS_INSTRUCTIONS = "ACCESS_INSTRUCTIONS";
    String CAR_INSTRUCTIONS = "CAR_INSTRUCTIONS";
    String KEYLESS_LOCK_UNLOCK_02 = "KEYLESS_LOCK_UNLOCK_02";
    String KEYLESS_HELP = "KEYLESS_HELP";
    String KEYLESS_BOOKING_DETAILS = "KEYLESS_BOOKING_DETAILS";
    String VEHICLE_DETAILS_DRIVER = "VEHICLE_DETAILS_DRIVER";
    String VEHICLE_LOCATION_DRIVER = "VEHICLE_LOCATION_DRIVER";
    String VEHICLE_REVIEWS = "VEHICLE_REVIEWS";
    String BOOKING_CHECKOUT = "BOOKING_CHECKOUT";
    String BOOKING_CHECKOUT_2 = "BOOKING_CHECKOUT_2";
    String ACCOUNT_PAYMENTS = "ACCOUNT_PAYMENTS";
    String NEW_PAYMENT_METHOD = "NEW_PAYMENT_METHOD";
    String NEW_PAYMENT_METHOD_ACCOUNT = "NEW_PAYMENT_METHOD_ACCOUNT";
    String OWNER_HUB = "OWNER_HUB";
    String ACCOUNT_MY_CARS_CAR_AVAILABILITY = "ACCOUNT_MY_CARS_CAR_AVAILABILITY";
    String ACCOUNT_MY_CARS_CAR_IMAGES = "ACCOUNT_MY_CARS_CAR_IMAGES";
    String ACCOUNT_MY_CARS_CAR_PRICE = "ACCOUNT_MY_CARS_CAR_PRICE";
    String MESSAGING_MAIN = "MESSAGING_MAIN";
    String SEARCH_RESULTS_VIEW = "SEARCH_RESULTS_VIEW";
    String SEARCH_RESULTS_LIST_VIEW = "SEARCH_RESULTS_LIST_VIEW";
    String SEARCH_RESULTS_MAP_VIEW = "SEARCH_RESULTS_MAP_VIEW";
    String SEARCH_RESULTS_VEHICLE_BOOK = "SEARCH_RESULTS_VEHICLE_BOOK";
    String SEARCH_RESULTS_USER_PROFILE = "SEARCH_RESULTS_USER_PROFILE";
    String BOOKINGS_USER_PROFILE = "BOOKINGS_USER_PROFILE";
    String SEARCH_RESULTS_VEHICLE_BOOK_CONFIRMATION = "SEARCH_RESULTS_VEHICLE_BOOK_CONFIRMATION";
    String SEARCH_RESULTS_VEHICLE_BOOK_CONFIRMATION_2 = "SEARCH_RESULTS_VEHICLE_BOOK_CONFIRMATION_2";
    String ADDITIONAL_BOOKING_DETAILS = "ADDITIONAL_BOOKING_DETAILS";
    String BOOKINGS_OWNER = "BOOKINGS_OWNER";
    String BOOKING_LIST_DRIVER = "BOOKING_LIST_DRIVER";
    String BOOKING_DRIVER = "BOOKING_DRIVER";
    String OWNER_PROFILE = "OWNER_PROFILE";
    String DRIVER_PROFILE = "DRIVER_PROFILE";
    String FORGOT = "FORGOT";
    String HIREOUT_FINISH_DIALOG = "HIREOUT_FINISH_DIALOG";
    String SHARE_AND_EARN = "SHARE_AND_EARN";
    String REGISTER_MOBILE = "REGISTER_MOBILE";
    String REGISTER_EU_DETAILS = "REGISTER_EU_DETAILS";
    String REGISTER_SELFIE = "REGISTER_SELFIE";
    String DVLA_COMPLETION = "DVLA_COMPLETION";
    String INSURANCE_BLOCK_WEBVIEW = "INSURANCE_BLOCK_WEBVIEW";
    String CARBON_OFFSET_OPTIONS = "CARBON_OFFSET_OPTIONS";
    String CONDITION_PHOTO = "CONDITION_PHOTO";
    String SELECT_ADDITIONAL_DRIVER = "SELECT_ADDITIONAL_DRIVER";
    String ADD_BOOKING_VOUCHER = "ADD_BOOKING_VOUCHER";
    String REQUEST_MORE_VEHICLES = "REQUEST_MORE_VEHICLES";
    String BEFORE_YOUR_FIRST_HIYA = "BEFORE_YOUR_FIRST_HIYA";

    String QUICKSTART_INFO = "QUICKSTART_INFO";
    String QUICKSTART_INFO_PICKUP_FRAGMENT = "QUICKSTART_INFO_PICKUP_FRAGMENT";
    String HOW_QUICKSTART_WORKS_WEBVIEW = "HOW_QUICKSTART_WORKS_WEBVIEW";


    String BOOKING_REQUEST_SENT_SCREEN = "BOOKING_REQUEST_SENT_SCREEN";
    String INSURANCE_OPTIONS = "INSURANCE_OPTIONS";
    String CAR_ELIGIBILITY_CHECK = "CAR_ELIGIBILITY_CHECK";
    String CAR_INSURANCE_CHECK = "CAR_INSURANCE_CHECK";
    String REQUEST_PRICE_BREAKDOWN = "REQUEST_PRICE_BREAKDOWN";
    String OWNER_BOOKING_CONDITION_PHOTOS = "OWNER_BOOKING_CONDITION_PHOTOS";
    String CAR_IS_ELIGIBLE = "CAR_IS_ELIGIBLE";
    String DATE_TIME_PICKER = "DATE_TIME_PICKER";

    String DRIVERSTEP1 = "DRIVERSTEP1";
    String DRIVERSTEP2 = "DRIVERSTEP2";
    String DRIVERSTEP3 = "DRIVERSTEP3";
    String DRIVERSTEP4 = "DRIVERSTEP4";
    String DRIVERSTEP5 = "DRIVERSTEP5";

    /**
     * Unlike the rest of this group, the value differs from the constant name: the words are
     * reordered to DRIVER_FAILED_VERIFICATION_FRAGMENT, so a text search must use that order.
     */
    String DRIVER_VERIFICATION_FAILED_FRAGMENT = "DRIVER_FAILED_VERIFICATION_FRAGMENT";
    String DRIVER_BOOKING_CONDITION_PHOTOS = "DRIVER_BOOKING_CONDITION_PHOTOS";
    String DRIVER_BOOKING_PRICE = "DRIVER_BOOKING_PRICE";
    String DRIVER_BOOKING_EXTENSION = "DRIVER_BOOKING_EXTENSION";
    String DRIVER_SIGN_UP_INTRO_FRAGMENT = "DRIVER_SIGN_UP_INTRO_FRAGMENT";
    String DECLINE_FRAGMENT = "DECLINE_FRAGMENT";
    String DECLINE_REASONS_FRAGMENT = "DECLINE_REASONS_FRAGMENT";
    String BOOKING_LIST_OWNER = "BOOKING_LIST_OWNER";
    String CAR_NOT_ELIGIBLE = "CAR_NOT_ELIGIBLE";
    String CONTACT_DRIVER_FRAGMENT = "CONTACT_DRIVER_FRAGMENT";
    String CAR_LISTING_COMPLETE_FRAGMENT = "CAR_LISTING_COMPLETE_FRAGMENT";
    String CURRENT_BOOKING_PROCESS_COMPLETE_FRAGMENT = "CURRENT_BOOKING_PROCESS_COMPLETE_FRAGMENT";
    String CURRENT_BOOKING_VERIFICATION_FRAGMENT = "CURRENT_BOOKING_VERIFICATION_FRAGMENT";
    String VEHICLE_FEATURE_LIST = "VEHICLE_FEATURE_LIST";
    String CONTACT_OWNER = "CONTACT_OWNER";
    String EXTENSIONS_MAIN = "EXTENSIONS_MAIN";

  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface license_image_t
  {
    /**
     * Values mix lowercase hyphenated words with the uppercase PASSPORT, so code that compares or
     * sends them must keep each exact spelling and case.
     */
    String FRONT = "licence-front";
    String BACK = "licence-back";
    String SELFIE = "selfie";
    String LICENCE_SELFIE = "licence-selfie";
    String PASSPORT_PHOTO = "PASSPORT";

  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface popupIcon_t
  {
    /**
     * MyFunctions.enableConnection passes QUESTION as the icon argument of its two-button popup.
     */
    String NOTIFICATION = "NOTIFICATION";
    String WARNING = "WARNING";
    String SUCCESS = "SUCCESS";
    String ERROR = "ERROR";
    String QUESTION = "QUESTION";
    String CONTINUE = "CONTINUE";
    String LOGO = "LOGO";
    String LOGO2 = "LOGO2";
    String LOGO_SINGLE_BUTTON = "LOGO_SINGLE_BUTTON";
    String WARNING_2_BTN = "WARNING_2_BTN";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface registration_t
  {
    String OWNER_REGISTRATION = "OWNER_REGISTRATION";
    String DRIVER_REGISTRATION = "DRIVER_REGISTRATION";
    String COMPLETE_PROFILE = "COMPLETE_PROFILE";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface photo_action_t
  {
    String NONE = "NONE";
    String CAMERA = "CAMERA";
    String GALLERY = "GALLERY";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface toastLength_t
  {
    /**
     * CENTER sits beside the two lengths, so code branching on these values has three cases to
     * handle.
     */
    String SHORT = "SHORT";
    String LONG = "LONG";
    String CENTER = "CENTER";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface payment_info_t
  {
    /**
     * Lowercase values, unlike most groups here whose text is uppercase.
     */
    String CARD = "card";
    String INVOICE = "invoice";
    String NONE = "none";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface filter_t
  {
    /**
     * Values are display-style text with spaces and mixed case, such as Vehicle type and Instant
     * Book, so matching must use the exact text, including spaces and capitals.
     */
    String VEHICLE_TYPE = "Vehicle type";
    String TRANSMISSION = "Transmission";
    String FUEL = "Fuel";
    String FEATURES = "Features";
    String SEATS = "Seats";
    String INSTANT_BOOK = "Instant Book";
    String QUICKSTART = "QuickStart";
  }


  @Retention(RetentionPolicy.SOURCE)
  public @interface filter_quickstart_t
  {
    /**
     * Capitalised words, not booleans, so they are compared as strings.
     */
    String NO = "No";
    String YES = "Yes";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface user_t
  {
    String OWNER = "owner";
    String DRIVER = "driver";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface sort_t
  {
    String PRICE = "price";
    String DISTANCE = "distance";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface image_t
  {
    /**
     * Field names here are lowercase and identical to their values, unlike the uppercase names in
     * the other groups.
     */
    String front = "front";
    String rear = "rear";
    String left = "left";
    String right = "right";
    String interior = "interior";
    String detail = "detail";
    String fuel = "fuel";
    String odometer = "odometer";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface button_t
  {
    String ENABLED = "ENABLED";
    String DISABLED = "DISABLED";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface vehicle_operation_t
  {
    /**
     * Lowercase action words. Exact text matters wherever they are compared.
     */
    String LOCK = "lock";
    String UNLOCK = "unlock";
  }


}
