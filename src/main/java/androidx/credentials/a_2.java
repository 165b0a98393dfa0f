/*
 * Static factories that pass their arguments straight to platform credential constructors:
 * exceptions, a request builder, an option builder, a begin-create request and calling-app info.
 * Several methods have empty bodies and do nothing.
 */
package androidx.credentials;

import android.content.pm.SigningInfo;
import android.credentials.ClearCredentialStateException;
import android.credentials.CreateCredentialException;
import android.credentials.GetCredentialException;
import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.CallingAppInfo;

public abstract class a_2 {

    /**
     * A through D have empty bodies; calling them has no effect.
     */
    public static void A() {}

    public static void B() {}

    public static void C() {}

    public static void D() {}

    /**
     * The exception factories a, c and h all take the error type first and the message second, the
     * same order as their constructors.
     */
    public static ClearCredentialStateException a(
            String type, String message) {
        return new ClearCredentialStateException(type, message);
    }

    public static CreateCredentialException c(
            String type, String message) {
        return new CreateCredentialException(type, message);
    }

    /**
     * Returns a builder rather than a finished option, so the caller finishes it.
     */
    public static android.credentials.CredentialOption.Builder f(
            String type, Bundle credentialData, Bundle candidateConfig) {
        return new android.credentials.CredentialOption.Builder(type, credentialData, candidateConfig);
    }

    public static GetCredentialException h(
            String type, String message) {
        return new GetCredentialException(type, message);
    }

    public static android.credentials.GetCredentialRequest.Builder j(
            Bundle data) {
        return new android.credentials.GetCredentialRequest.Builder(data);
    }

    /**
     * The type, data and calling-app info go to the constructor in the given order.
     */
    public static BeginCreateCredentialRequest n(
            String type, Bundle data, CallingAppInfo callingAppInfo) {
        return new BeginCreateCredentialRequest(type, data, callingAppInfo);
    }

    /**
     * The arguments go to the constructor in the order package name, signing info, origin.
     */
    public static CallingAppInfo o(String originPackageName,
            SigningInfo signingInfo,
                                                   String origin) {
        return new CallingAppInfo(originPackageName, signingInfo, origin);
    }

    /**
     * t and z, like A through D, have empty bodies.
     */
    public static void t() {}

    public static void z() {}

}
