/*
 * Shows the given message as a long-duration toast in the given context.
 */
package com.zenravik.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(String message, Context mContext){
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }
}
