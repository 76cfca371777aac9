/*
 * Reports connectivity by checking the Wi-Fi and mobile network info, and shows a notice dialog
 * that the user must close with its button.
 */
package com.zenravik.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isOnline(Context mContext) {

        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only these two network types are checked, so a connection of any other type makes
        // isOnline return false.
        NetworkInfo netInfoMob = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo netInfoWif = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Either network may be absent on the device (e.g. Wi-Fi-only tablets)
        if(netInfoWif != null && netInfoWif.isAvailable()&&(netInfoWif.getState() == NetworkInfo.State.CONNECTED)){
            // Reached when Wi-Fi is available and CONNECTED, so Wi-Fi wins over mobile and a
            // network that is still connecting does not count.
            return true;
        }
        else if (netInfoMob != null && netInfoMob.isAvailable()&&(netInfoMob.getState() == NetworkInfo.State.CONNECTED)) {
            return true;
        } else {
            return false;
        }

    }

    public static void showNoInternetDialog(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("No internet connection")
        .setNegativeButton("let me check", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // With cancelable off, back presses and outside taps don't dismiss the dialog; only the
        // button, which cancels it, does.
        builder.setCancelable(false);
        builder.show();
    }

}
