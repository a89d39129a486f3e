/*
 * One holder of an untyped mCallBack that serves several callback interfaces. Each method casts
 * mCallBack, or its argument, to the type it expects. A given instance can only run the methods
 * whose casts fit the object it holds; the others throw ClassCastException.
 */
package app.provider;

import com.google.firebase.messaging.FirebaseMessaging;

import d8.f0;

import l4.a51;
import l4.e40;
import l4.en1;
import l4.fz1;
import l4.rh;
import l4.rt0;
import l4.w9;
import l4.ws0;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackDelegate implements ws0, fz1, c5.f_2 {

    public Object mCallBack;

    public CallbackDelegate(Object callBack) {
        mCallBack = callBack;
    }

    public l7.d_2 parseSettings(JSONObject data) throws JSONException {
        // Version 3 goes to w9 and every other version to e40, both given mCallBack as rh. A
        // missing or non-integer "settings_version" makes getInt throw JSONException.
        if (data.getInt("settings_version") != 3) {
            return new e40().e((rh) mCallBack, data);
        } else {
            return new w9().e((rh) mCallBack, data);
        }
    }

    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging _this = (FirebaseMessaging) mCallBack;
        f0 subscriber = (f0) result;
        // The subscriber's f() runs only when g.b() on the messaging instance returns true.
        if (_this.g.b()) {
            subscriber.f();
        }
    }

    @Override
    public void zza(Object task) {
        ((rt0) task).d((String) this.mCallBack);
    }

    @Override
    public void zzb(Object t) {
        ((a51)mCallBack).g.s0((en1) t);
    }

    @Override
    public void zza (Throwable t) {
        ((a51) mCallBack).h.W(true);
    }

}
