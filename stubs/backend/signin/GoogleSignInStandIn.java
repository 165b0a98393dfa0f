// Stand-in for Google's sign-in on the device (Credential Manager's Google ID token and Identity's
// authorization of the birthday scope), which needs Play services that Robolectric does not have.
// Robolectric shadows, named in robolectric.properties, answer for the test account set here; the
// People API birthday is answered by the backend stand-in (v1/people/me).
package signin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;
import com.google.android.gms.auth.api.identity.AuthorizationClient;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public final class GoogleSignInStandIn {
    /** The Google account on the device; null when the user closes the account picker. */
    public static String accountEmail = "tester@gmail.example";
    public static String accountName = "Test User";
    /** Whether the account has granted the scopes already; if not, authorize asks for the consent screen. */
    public static boolean consentGiven = true;

    private GoogleSignInStandIn() {}

    /** Credential Manager: answers a Google ID token for the device's account. */
    @Implements(value = CredentialManager.class, minSdk = 34)
    public static class ShadowCredentialManager {
        /**
         * The request's options and the cancellation signal are ignored, and no account picker
         * appears. Whatever is asked, the answer is a Google ID token for accountEmail, or a
         * user-cancel error when accountEmail is null.
         */
        @Implementation
        protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                     Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
            String email = accountEmail;
            if (email == null) {
                executor.execute(() -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_USER_CANCELED, "Cancelled by user.")));
                return;
            }
            GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                    .setId(email)
                    .setIdToken("id-token-" + email)
                    .setDisplayName(accountName)
                    .build();
            Credential answer = new Credential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, credential.getData());
            executor.execute(() -> callback.onResult(new GetCredentialResponse(answer)));
        }
    }

    /** Identity: the account has already granted the scopes asked for, so an access token comes at once. */
    @Implements(className = "com.google.android.gms.auth.api.identity.Identity")
    public static class ShadowIdentity {
        @Implementation
        protected static AuthorizationClient getAuthorizationClient(Activity activity) {
            return client(activity);
        }

        @Implementation
        protected static AuthorizationClient getAuthorizationClient(Context context) {
            return client(context);
        }

        /**
         * The scopes in the authorize request are ignored: the granted result always lists profile
         * and the birthday scope. getAuthorizationResultFromIntent returns it whatever intent it
         * gets, and any other method of this client returns null.
         */
        private static AuthorizationClient client(Context context) {
            AuthorizationResult granted = new AuthorizationResult(null, "access-token-" + accountEmail, null,
                    Arrays.asList("profile", "https://www.googleapis.com/auth/user.birthday.read"), null, null);
            return (AuthorizationClient) Proxy.newProxyInstance(AuthorizationClient.class.getClassLoader(),
                    new Class<?>[] {AuthorizationClient.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "authorize": return Tasks.forResult(consentGiven ? granted : consent(context));
                            // Read only after the consent screen was approved.
                            case "getAuthorizationResultFromIntent": return granted;
                            default: return null;
                        }
                    });
        }

        /** No token yet: the result carries the consent screen to show. */
        private static AuthorizationResult consent(Context context) {
            Intent screen = new Intent("com.google.android.gms.auth.api.identity.AUTHORIZE").putExtra("account", accountEmail);
            PendingIntent pending = PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE);
            return new AuthorizationResult(null, null, null, Collections.emptyList(), null, pending);
        }
    }
}
