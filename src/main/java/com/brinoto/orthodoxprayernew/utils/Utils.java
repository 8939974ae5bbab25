/*
 * Helpers for the app's screens and network calls. showToast and showErrorAlert style and show UI
 * through the shared static MainActivity.mActivity, so they depend on that activity being set. The
 * HTTP helpers layer into a chain: toJson parses what toString decodes, and toString decodes what
 * toByteArray downloads by GET or by POST with a JSON body. Every request carries a bearer
 * Authorization header built from getToken(). Failures are turned into empty results or false
 * instead of being thrown, except for JSON parsing.
 */
package com.brinoto.orthodoxprayernew.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.brinoto.orthodoxprayernew.CustomDialog;
import com.brinoto.orthodoxprayernew.MainActivity;
import com.brinoto.orthodoxprayernew.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Shows a long Snackbar, not a Toast, with red text in the bundled Roboto font; it does
     * nothing at all when the activity or the anchor view is null.
     */
    public static void showToast(View view, String msg) {
        if (MainActivity.mActivity != null && view != null) {
            Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            int color = MainActivity.mActivity.getResources().getColor(R.color.red);
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(color);
            // The typeface is loaded from assets again on every call.
            textView.setTypeface(Typeface.createFromAsset(MainActivity.mActivity.getAssets(),
                    "fonts/roboto-regular.ttf"));
            snackbar.show();
        }
    }

    /**
     * GETs the URL and parses the body; a failed request yields an empty string, which JSONObject
     * rejects with a JSONException.
     */
    public static JSONObject toJson(String url) throws JSONException {
        return new JSONObject(toString(url));
    }

    /**
     * Same as the GET form, but POSTs the given JSON text and parses the response body.
     */
    public static JSONObject toJson(String url, String json) throws JSONException {
        return new JSONObject(toString(url, json));
    }

    /**
     * Any failure inside toByteArray comes back as an empty array, so callers get "" rather than
     * an exception.
     */
    public static String toString(String url) {
        byte[] bytes = toByteArray(url);
        if (isZero(bytes.length)) {
            return "";
        }
        // Bytes are decoded with the platform default charset.
        return new String(bytes);
    }

    public static String toString(String url, String json) {
        byte[] bytes = toByteArray(url, json);
        if (isZero(bytes.length)) {
            return "";
        }
        return new String(bytes);
    }

    /**
     * Serialises the object with JSONObject.toString() and POSTs it through the string overload.
     */
    public static String toString(String url, JSONObject obj) {
        return toString(url, obj.toString());
    }

    /**
     * Reads only as many bytes as available() reports and uses a single read call; a stream
     * reporting 0 gives "".
     */
    public static String toString(InputStream stream) throws IOException {
        int length = stream.available();
        byte[] bytes = new byte[length];
        if (isZero(length)) {
            return "";
        }
        stream.read(bytes);
        return new String(bytes);
    }

    public static Boolean isZero(Integer value) {
        return value == 0;
    }

    public static Boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Sends a GET and discards the body, returning true only for a status from A.OK to A.OK_202
     * inclusive; a null URL or any exception gives false.
     */
    public static boolean isItOk(String sUrl) {
        if (isNull(sUrl)) {
            return false;
        }
        try {
            URL url = new URL(sUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + getToken());
            connection.setRequestMethod("GET");
            connection.connect();
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code >= A.OK && code <= A.OK_202) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Works like the GET check, but POSTs the JSON text as a UTF-8 body with Content-Type
     * application/json before reading the status.
     */
    public static boolean isItOk(String sUrl, String json) {
        if (isNull(sUrl)) {
            return false;
        }
        try {
            URL url = new URL(sUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Bearer " + getToken());
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.connect();
            // The body must be fully written and closed before getResponseCode, which sends the
            // request and waits for the reply.
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            output.write(json.getBytes(StandardCharsets.UTF_8));
            output.flush();
            output.close();
            connection.connect();
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code >= A.OK && code <= A.OK_202) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Downloads the whole GET response into memory with the bearer header set; a null URL or an
     * IOException gives an empty array.
     */
    public static byte[] toByteArray(String theUrl) {
        if (isNull(theUrl)) {
            return new byte[]{};
        }
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(theUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Authorization", "Bearer " + getToken());
            // For an error status, getInputStream throws an IOException, so such responses also
            // end up as an empty array.
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int nRead;
            // Reads one byte at a time; the BufferedInputStream keeps each read() from going to
            // the network.
            while ((nRead = in.read()) != -1) {
                byteBuffer.write(nRead);
            }
            return byteBuffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[]{};
        } finally {
            // The finally block releases the connection on both the success path and the failure
            // path.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * The POST counterpart of the GET download: it writes the UTF-8 JSON body first, then collects
     * the response the same way.
     */
    public static byte[] toByteArray(String theUrl, String json) {
        if (isNull(theUrl)) {
            return new byte[]{};
        }
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(theUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Authorization", "Bearer " + getToken());
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);
            urlConnection.connect();
            DataOutputStream output = new DataOutputStream(urlConnection.getOutputStream());
            output.write(json.getBytes(StandardCharsets.UTF_8));
            output.flush();
            output.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int nRead;
            while ((nRead = in.read()) != -1) {
                byteBuffer.write(nRead);
            }
            return byteBuffer.toByteArray();
        } catch (IOException ignored) {
            return new byte[]{};
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Calls cancel(true) on each task, so tasks that are already running are also interrupted.
     */
    public static void cancelTasks(List<AsyncTask<?, ?, ?>> asyncTasks) {
        for (AsyncTask<?, ?, ?> task : asyncTasks) {
            task.cancel(true);
        }
    }

    /**
     * Formats epoch milliseconds as 24-hour "HH:mm" in the default time zone; for example, a time
     * at 2:05 PM local gives "14:05".
     */
    public static String timeToString(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return format.format(calendar.getTime());
    }

    /**
     * Builds and shows a CustomDialog titled with the error string and an OK button, with the
     * given text in the body; it uses MainActivity.mActivity directly.
     */
    public static void showErrorAlert(String text) {
        Activity activity = MainActivity.mActivity;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        CustomDialog.Builder builder = new CustomDialog.Builder(activity,
                activity.getResources().getString(R.string.error),
                activity.getResources().getString(android.R.string.ok));
        // The "isNight" flag in the A.PREF preferences selects the dark theme, and it also
        // lightens the body text below.
        boolean isNight = activity.getSharedPreferences(A.PREF, Context.MODE_PRIVATE).getBoolean("isNight", false);
        builder.darkTheme(isNight);
        builder.positiveColor(activity.getResources().getColor(R.color.red));
        builder.rightToLeft(false);
        builder.titleAlignment(View.TEXT_ALIGNMENT_CENTER);
        builder.setDismissable(false);
        builder.titleColor(activity.getResources().getColor(R.color.red));
        final CustomDialog customDialog = builder.build();
        // This reuses the personal_remove_dialog layout, whose tvRemove view holds the message.
        View dialogLayout = layoutInflater.inflate(R.layout.personal_remove_dialog, null);
        customDialog.setCustomView(dialogLayout);
        TextView tvRemove = dialogLayout.findViewById(R.id.tvRemove);
        tvRemove.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/roboto.ttf"));
        tvRemove.setText(text);
        if (isNight) {
            tvRemove.setTextColor(activity.getResources().getColor(R.color.background_light));
        }
        customDialog.show();
        // Both confirm and cancel simply dismiss the dialog, and dismissable is turned off.
        customDialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onConfirmClick() {
                customDialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                customDialog.dismiss();
            }
        });
    }

    /**
     * Supplies the text that every request places after "Bearer ".
     */
    private static String getToken() {
        return "";
    }

    /**
     * Only 1 maps to true; 0, 2 and -1 all give false.
     */
    public static boolean toBoolean(int n) {
        return (1 == n);
    }
}
