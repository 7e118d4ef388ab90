/*
 * Static helpers called directly with an Activity or plain values, sharing no state between calls.
 * They cover window and keyboard tweaks, dp-to-pixel conversion, connectivity and Bluetooth
 * checks, date rendering and activity launches with custom animations. Both getFormattedDate
 * overloads turn a numeric format code into a pattern and render it through Android's DateFormat
 * in the device's default time zone; the String overload first parses zoneless ISO-style text.
 * Parse errors go to printLog, which does nothing.
 */
package uk.co.obrinor.utilities;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class MyFunctions
{
  public static void changeStatusBarColor(Window window, Activity act, int colorId)
  {
    // ContextCompat resolves colorId as a colour resource id into an ARGB int. A raw colour int
    // passed here instead of an id throws Resources.NotFoundException.
    window.setStatusBarColor(ContextCompat.getColor(act, colorId));
  }

  @NonNull
  public static Boolean isConnected(Activity act)
  {
    try
    {
      ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Activity.CONNECTIVITY_SERVICE);
      return cm.getActiveNetworkInfo() != null;
    }
    catch (NullPointerException e)
    {
      return Boolean.FALSE;
    }
  }

  public static void hideSoftKeyboard(Activity act)
  {
    // getCurrentFocus is null when no view has focus. The check avoids dereferencing it, and in
    // that case there is no token to hide the keyboard from.
    if (act.getCurrentFocus() != null)
    {
      InputMethodManager inputMethodManager = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
    }
  }

  public static int dpToPixel(Activity act, int dp)
  {
    Resources r = act.getResources();

    /*
     * density is the scale factor that maps dp to physical pixels on this device
     * (dpi = density * 160), rounded to the nearest pixel below
     */

    float scale = r.getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at density
    // 2.75 gives 27.5 + 0.5 = 28.0, so 28, and 1 dp at density 1.5 gives 2.0, so 2.
    return (int) (dp * scale + 0.5f);
  }

  public static String getFormattedDate(Date date, int format)
  {
    String dateFormat;
    try
    {
      // Codes 1 to 10 and 12 to 17 have patterns; 11 and any other number fall to the default ISO
      // pattern with a numeric zone offset. Codes 10 and 15 share dd-MM-yyyy, and 9 equals the
      // this-year branch of case 5.
      switch (format)
      {
        case 1:
          dateFormat = "dd'.'MM'.'yy";
          break;
        case 2:
          dateFormat = "MMM yyyy";
          break;
        case 3:
          dateFormat = "HH:mm";
          break;
        case 4:
          dateFormat = "dd MMM yyyy";
          break;
        case 5:
          // Compares the date with now in the default time zone. Same year and day-of-year shows a
          // 12-hour time such as 02:05 PM, same year on another day shows weekday, day and month,
          // and any other year shows day, month and year.
          Calendar calCompared = Calendar.getInstance();
          Calendar calCurrent = Calendar.getInstance();
          calCompared.setTime(date);
          calCurrent.setTime(new Date());
          if (calCompared.get(Calendar.YEAR) == calCurrent.get(Calendar.YEAR) && calCompared.get(Calendar.DAY_OF_YEAR) == calCurrent.get(Calendar.DAY_OF_YEAR))
          {
//            today: time only
            dateFormat = "hh:mm a";
          }
          else if (calCompared.get(Calendar.YEAR) != calCurrent.get(Calendar.YEAR))
          {
//            another year
            dateFormat = "dd MMM yyyy";
          }
          else
          {
//            this year, not today
            dateFormat = "EEE dd MMM";
          }
          break;
        case 6:
          dateFormat = "dd MMM yyyy HH:mm";
          break;
        case 7:
          dateFormat = "EEEE dd MMMM yyyy";
          break;
        case 8:
          dateFormat = "dd MMM HH:mm";
          break;
        case 9:
        dateFormat = "EEE dd MMM";
          break;
        case 10:
          dateFormat = "dd-MM-yyyy";
          break;
        case 12:
          dateFormat = "MMMM yyyy";
          break;
        case 13:
          dateFormat = "dd/MM/yy HH:mm";
          break;
        case 14:
          dateFormat = "dd MMMM yyyy";
          break;
        case 15:
          dateFormat = "dd-MM-yyyy";
          break;
        case 16:
          dateFormat = "dd MM";
          break;
        case 17:
          dateFormat = "EEEE dd MMMM";
          break;
        default:
          dateFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
          break;
      }

      // A null date makes Calendar.setTime throw NullPointerException, here or in case 5, and the
      // catch below turns it into an empty string.
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      return DateFormat.format(dateFormat, cal.getTimeInMillis()).toString();
    }
    catch (NullPointerException e)
    {
      return "";
    }
  }

  public static String getFormattedDate(String strDate, int format)
  {

    // Reads the text in the device's default time zone. Parsing stops at the end of the pattern,
    // so trailing text such as fractional seconds is ignored.
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    Date date = null;
    try
    {
      date = df.parse(strDate);
    }
    catch (ParseException e)
    {
      // printLog discards the message, so a parse failure leaves date null with nothing recorded.
      printLog("MyFunctions.java", e.getLocalizedMessage(), false);
    }

    String dateFormat;
    // Covers fewer codes than the Date overload: 8 to 12, 14 and 17 fall to the default. Codes 13
    // and 16 map to different patterns there (dd/MM/yy HH:mm and dd MM, versus EEEE dd MMMM and dd
    // MM yy here), so one code can render differently depending on the overload.
    switch (format)
    {
      case 1:
        dateFormat = "dd'.'MM'.'yy";
        break;
      case 2:
        dateFormat = "MMM yyyy";
        break;
      case 3:
        dateFormat = "HH:mm";
        break;
      case 4:
        dateFormat = "dd MMM yyyy";
        break;
      case 5:
        Calendar calCompared = Calendar.getInstance();
        Calendar calCurrent = Calendar.getInstance();
        calCompared.setTime(date);
        calCurrent.setTime(new Date());
        // Same three-way choice as the Date overload, with the two year tests in the opposite
        // order. The chosen patterns are identical.
        if (calCompared.get(Calendar.YEAR) == calCurrent.get(Calendar.YEAR) && calCompared.get(Calendar.DAY_OF_YEAR) == calCurrent.get(Calendar.DAY_OF_YEAR))
        {
//            today: time only
          dateFormat = "hh:mm a";
        }
        else if (calCompared.get(Calendar.YEAR) == calCurrent.get(Calendar.YEAR))
        {
//            this year, not today
          dateFormat = "EEE dd MMM";
        }
        else
        {
//            another year
          dateFormat = "dd MMM yyyy";
        }
        break;
      case 6:
        dateFormat = "dd MMM yyyy HH:mm";
        break;
      case 7:
        dateFormat = "EEEE dd MMMM yyyy";
        break;
      case 13:
        dateFormat = "EEEE dd MMMM";
        break;
      case 15:
        dateFormat = "dd-MM-yyyy";
        break;
      case 16:
        dateFormat = "dd MM yy";
        break;
      default:
        dateFormat = "yyyy-MM-dd'T'HH:mm:ssZ";
        break;
    }
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    return DateFormat.format(dateFormat, cal.getTimeInMillis()).toString();
  }

  public static String getLocationAsString(LatLng loc)
  {
    // Latitude 1.5 and longitude -2.25 give the text (1.5, -2.25). A null location gives an empty
    // string instead of throwing.
    if (loc == null) return "";
    else
      return "(" + loc.latitude + ", " + loc.longitude + ")";
  }

  public static String getUtcDateFromString(String strDate)
  {
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    Date date = null;
    try
    {
      date = df.parse(strDate);
    }
    catch (ParseException e)
    {
      printLog("MyFunctions.java", e.getLocalizedMessage(), false);
    }

    // The quoted Z is literal text, not a computed offset; it is accurate only because of the UTC
    // zone set next. For example, on a device at UTC+1, an input time of 10:00:00 becomes
    // 09:00:00Z.
    SimpleDateFormat dateFormatGmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    dateFormatGmt.setTimeZone(TimeZone.getTimeZone("UTC"));

    //Time in UTC
    return dateFormatGmt.format(date);
  }

  /**
   * Starts the given activity with a transition animation.
   * A null transitionType uses the default animation pair; true and false each pick another pair.
   */
  @Deprecated
  public static void jump(Activity act, Class nextActivityClass, Boolean transitionType, Bundle allInfo)
  {
    Intent i = new Intent(act, nextActivityClass);
    if (allInfo != null)
    {
      i.putExtras(allInfo);
    }
    if (transitionType == null)
    {
      ActivityOptionsCompat options;
      options = ActivityOptionsCompat.makeCustomAnimation(act,
          2130772007,
          2130772008);
      try
      {
        act.startActivity(i, options.toBundle());
      }
      catch (IllegalArgumentException e)
      {
        // If starting with the options bundle throws IllegalArgumentException, the same animation
        // pair is requested through overridePendingTransition and the activity starts without
        // options.
        act.overridePendingTransition(2130772007, 2130772008);
        act.startActivity(i);
      }
    }
    else
    {
      ActivityOptionsCompat options;
      if (transitionType)
      {
        options = ActivityOptionsCompat.makeCustomAnimation(act,
            2130772002,
            2130772004);
      }
      else
      {
        options = ActivityOptionsCompat.makeCustomAnimation(act,
            2130771999,
            2130772003);
      }
      try
      {
        act.startActivity(i, options.toBundle());
      }
      catch (IllegalArgumentException e)
      {
        // Repeats the pair chosen above, so the fallback shows the same animation as the options
        // path.
        if (transitionType)
        {
          act.overridePendingTransition(2130772002, 2130772004);
        }
        else
        {
          act.overridePendingTransition(2130771999, 2130772003);
        }
        act.startActivity(i);
      }
    }
  }

  @Deprecated
  public static void printLog(String tag, String msg, boolean enable)
  {
    // Logging is disabled.
  }

  public static boolean isBluetoothEnabled()
  {
    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    // getDefaultAdapter returns null on a device without Bluetooth, and that yields false instead
    // of a NullPointerException.
    return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
  }

  /**
   * Neither argument is changed, so a client built from this builder gets no interceptor from this
   * call.
   */
  public static void networkLogging(HttpLoggingInterceptor interceptor, OkHttpClient.Builder httpClient)
  {
    // Intentionally does nothing.
  }

  public static void enableConnection(final Activity act)
  {
    // Asks the user to open the wireless settings
    Popups.showPopupPosNegAction(act, MyAnnotations.popupIcon_t.QUESTION, act.getString(2132019508),
        act.getString(2132019509),
        new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which /*which -> Dialog.BUTTON_NEGATIVE or BUTTON_POSITIVE*/)
          {
            // The positive choice opens the system wireless settings screen. Nothing checks
            // afterwards whether a connection came back.
            act.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
          }
        },
        new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which /*which -> Dialog.BUTTON_NEGATIVE or BUTTON_POSITIVE*/)
          {
            // The negative choice only cancels the dialog and leaves the connection state
            // unchanged.
            dialog.cancel();
          }
        });
  }

  @Deprecated
  public static void jump(Activity act, Class nextActivityClass, Bundle allInfo)
  {
    Intent i = new Intent(act, nextActivityClass);
    if (allInfo != null)
    {
      i.putExtras(allInfo);
    }
    // The transition is requested before the start call. The activity is then launched for a
    // result with the fixed request code 200, which comes back to act's onActivityResult.
    act.overridePendingTransition(2130772007,
        2130772008);
    act.startActivityForResult(i, 200);
  }

}
