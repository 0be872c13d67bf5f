/*
 * Static helpers that reformat date and time strings with SimpleDateFormat, open share, mail and
 * dial screens through intents, and test whether a value holds content. The string formatters
 * catch parse errors, print the stack trace and return an empty string. The share and mail helpers
 * build an ACTION_SEND intent and hand it to BottomSheetHelper.shareAction, returning the builder
 * it gives back.
 */
package store.sorted.developer.Sortedstreets.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cocosw.bottomsheet.BottomSheet;
import com.cocosw.bottomsheet.BottomSheetHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public class AppUtils {

    /**
     * Parses a 24-hour "HH:mm" string and appends the AM/PM marker, e.g. "12:30" -> "12:30 PM".
     * Returns "" if the input does not parse.
     */
    public static String convert24FormatTime(String mTime){
        DateFormat f1 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat mDate=new SimpleDateFormat("hh:mm a");
        String mTimeValue="";
        try {
             mTimeValue =mDate.format(f1.parse(mTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mTimeValue;
    }
    /**
     * Keeps only the clock part of a "yyyy-MM-dd HH:mm:ss" timestamp, e.g. "... 09:30:00" ->
     * "09:30 AM". Returns "" if the input does not parse.
     */
    public static String convert24FormatTimeStamp(String mTime){
        DateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat mDate=new SimpleDateFormat("hh:mm a");
        String mTimeValue="";
        try {
            mTimeValue =mDate.format(f1.parse(mTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mTimeValue;
    }

    /**
     * Joins the date and time with a space and parses them as "yyyy-MM-dd HH:mm:ss" in the
     * device's default time zone, so the result is epoch milliseconds for that local wall-clock
     * moment.
     */
    public static Long getMilliSeconds(String time, String date){
        SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDate.setTimeZone(TimeZone.getDefault());

        Date mydate = null;
        try {
            mydate = simpleDate.parse(date + " " + time );

        } catch (ParseException e) {
            e.printStackTrace();
        }


        Long timeInMilliseconds =mydate!=null?Long.valueOf(mydate.getTime()) : Long.valueOf("");

        return timeInMilliseconds;
    }
    /**
     * Converts a "yyyy-MM-dd" string to "dd MMM yyyy", with the month abbreviated in the default
     * locale; an unparseable input gives "".
     */
    public static String getFormattedDate(String str){


        SimpleDateFormat fmt =new SimpleDateFormat("yyyy-MM-dd");

        SimpleDateFormat fmtOut =new SimpleDateFormat("dd MMM yyyy");

        Date date=null;

        String formattedData="";

        try {
            date = fmt.parse(str);

            formattedData =fmtOut.format(date);


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedData;
    }


    /**
     * The message/rfc822 type narrows the chooser to apps that handle email, and EXTRA_EMAIL must
     * be an array, so the one address is wrapped in a one-element array.
     */
    public static BottomSheet.Builder sendMail(Activity activity,String mail){
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mail});
        return  BottomSheetHelper.shareAction(activity, intent);

    }

    /**
     * Shares the text as a plain-text ACTION_SEND and returns the BottomSheet.Builder that
     * shareAction produces.
     */
    public  static BottomSheet.Builder share(Activity activity,String text) {


        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,text);
        sendIntent.setType("text/plain");


       return BottomSheetHelper.shareAction(activity, sendIntent);


    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no call permission;
     * the user still has to place the call.
     */
    public static void callNumber(Context context,String number) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + number));
        context.startActivity(dialIntent);
    }

    /**
     * Returns false for null; a String counts only if non-blank after trim (so "  " gives false);
     * a List or Set counts only if it has elements; any other non-null object gives true.
     */
    public static boolean validateObject(Object obj){

        return  obj==null || obj.equals(null) ? false :
                obj instanceof String  ? ((String) obj).trim().length() > 0 :
                        obj instanceof List ? ((List) obj).size() > 0 :
                        obj instanceof Set ? ((Set) obj).size() > 0 : true;
    }
}
