/*
 * Creates a new AppProgressDialog for the delegate's Activity on each get, showing "Please
 * wait...". Cancelling is turned off for both the back key and touches outside the dialog, so only
 * code can dismiss it.
 */
package app.provider;

import android.app.Activity;
import android.app.ProgressDialog;

import app.dialog.AppProgressDialog;

import java.util.Objects;

import javax.inject.Provider;

public final class ProgressDialogProvider implements Provider {

    public final CallbackDelegate holder;

    public ProgressDialogProvider(CallbackDelegate holder) {
        this.holder = holder;
    }

    @Override
    public Object get (){
        Objects.requireNonNull(holder);
        ProgressDialog progressDialog = new AppProgressDialog((Activity) holder.mCallBack);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");
        return progressDialog;
    }
}
